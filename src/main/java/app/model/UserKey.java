/*
 * Holds one user keyboard key: id, name, label, sort order, page number, a key value string, and
 * grid column and row, all read and written through plain getters and setters. attachSession binds
 * a DaoSession and its keyboard DAO, or clears both when given null; nothing here calls the DAO.
 */
package app.model;

import app.database.DaoSession;
import sk.belvifen.casnik.v1.dao.UzivKlavesniceDao;

public class UserKey {

	private Long id;
	private String name;
	private String label;
	/**
	 * sortOrder and pageNumber are Integer wrappers and may be null.
	 */
	private Integer sortOrder;
	private Integer pageNumber;
	private String keyValue;
	/**
	 * column and row are primitive ints, so unlike the Integer fields they default to 0 and can
	 * never be null.
	 */
	private int column;
	private int row;

	private transient DaoSession session;

	private transient UzivKlavesniceDao dao;

	public UserKey() {
	}

	public UserKey(Long id, String name, String label, Integer sortOrder, Integer pageNumber, String keyValue,
            int column, int row) {
		this.id = id;
		this.name = name;
		this.label = label;
		this.sortOrder = sortOrder;
		this.pageNumber = pageNumber;
		this.keyValue = keyValue;
		this.column = column;
		this.row = row;
	}

	public void attachSession(DaoSession daoSession) {
		this.session = daoSession;
		dao = (daoSession != null) ? daoSession.getUzivKlavesniceDao() : null;
	}

	/**
	 * Gettery
	 */

	public Long getId() {
		return id;
	}

	public int getRow() {
		return row;
	}

	public int getColumn() {
		return column;
	}

	public String getKeyValue() {
		return keyValue;
	}

	public String getName() {
		return name;
	}

	public Integer getSortOrder() {
		return sortOrder;
	}

	public Integer getPageNumber() {
		return pageNumber;
	}

	public String getLabel() {
		return label;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setRow(int row) {
		this.row = row;
	}

	public void setColumn(int column) {
		this.column = column;
	}

	public void setKeyValue(String keyValue) {
		this.keyValue = keyValue;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSortOrder(Integer sortOrder) {
		this.sortOrder = sortOrder;
	}

	public void setPageNumber(Integer pageNumber) {
		this.pageNumber = pageNumber;
	}

	public void setLabel(String label) {
		this.label = label;
	}
}
