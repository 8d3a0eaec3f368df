/*
 * Specialises the shared base DAO for TransactionRecord entities, adding no members of its own.
 */
package app.dao;

import base.BaseDao;
import payment.entity.TransactionRecord;

public abstract class RecordDao extends BaseDao<TransactionRecord> {
}
