/*
 * Empty AuditProfile Model that only inherits BaseModel behaviour.
 */
package com.ralmeDex.milvp.mvp.model

import com.ralmeDex.milvp.mvp.contract.AuditProfileContract
import com.priroria.baselibs.mvp.BaseModel

class AuditProfileModel : BaseModel(), AuditProfileContract.Model {
}
