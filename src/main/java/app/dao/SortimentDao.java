/*
 * Specialises the shared base DAO for Sortiment entities, adding no members of its own.
 */
package app.dao;

import base.BaseDao;
import payment.entity.Sortiment;

public abstract class SortimentDao extends BaseDao<Sortiment> {
}
