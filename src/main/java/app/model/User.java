/*
 * Holds a user record of id, name, login and enabled and admin flags, filled by the constructor or
 * setters. attachSession binds a DaoSession and takes its users DAO, or clears both when given
 * null; no method here uses either of them.
 */
package app.model;

import app.database.DaoSession;
import sk.belvifen.casnik.dao.UzivateliaDao;

public class User {

	private Long id;
	private String name;
	private String login;
	/**
	 * enabled and admin are Boolean wrappers and may be null, so unboxing them without a check
	 * throws.
	 */
	private Boolean enabled;
	private Boolean admin;

	private transient UzivateliaDao dao;
	private transient DaoSession session;

	public User() {
	}

	public User(Long id, String name, String login, Boolean enabled, Boolean admin) {
		this.id = id;
		this.name = name;
		this.login = login;
		this.enabled = enabled;
		this.admin = admin;
	}

	public void attachSession(DaoSession daoSession) {
		this.session = daoSession;
		this.dao = (daoSession != null) ? daoSession.getUzivateliaDao() : null;
	}

	public Long getId() {
		return id;
	}

	public String getLogin() {
		return login;
	}

	public String getName() {
		return name;
	}

	public Boolean getAdmin() {
		return admin;
	}

	public Boolean getEnabled() {
		return enabled;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setAdmin(Boolean admin) {
		this.admin = admin;
	}

	public void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}
}
