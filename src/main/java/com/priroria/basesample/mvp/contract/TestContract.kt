/*
 * Declares an empty interface with no members to implement.
 */
package com.priroria.basesample.mvp.contract

interface TestContract
