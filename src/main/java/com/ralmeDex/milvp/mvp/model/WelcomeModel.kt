/*
 * Empty Welcome Model that only inherits BaseModel behaviour.
 */
package com.ralmeDex.milvp.mvp.model

import com.ralmeDex.milvp.mvp.contract.WelcomeContract
import com.priroria.baselibs.mvp.BaseModel

class WelcomeModel : BaseModel(), WelcomeContract.Model {
}
