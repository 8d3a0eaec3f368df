/*
 * Specialises the shared base DAO for Link entities, adding no members of its own.
 */
package app.dao;

import base.BaseDao;
import payment.entity.Link;

public abstract class LinkDao extends BaseDao<Link> {
}
