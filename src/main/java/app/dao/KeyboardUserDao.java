package app.dao;

import base.BaseDao;
import payment.entity.KeyboardUser;

/**
 * Data access for uziv_klavesnice rows (user keyboards).
 */
public abstract class KeyboardUserDao extends BaseDao<KeyboardUser> {
}
