package app.dao;

import base.BaseDao;
import payment.entity.CardRecord;

/**
 * Data access for dotyk_operacie rows (touch operations).
 */
public abstract class TouchOperationDao extends BaseDao<CardRecord> {
}
