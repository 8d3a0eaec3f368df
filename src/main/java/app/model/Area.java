package app.model;

import app.database.DaoSession;
import sk.belvifen.casnik.v1.dao.UctyPriestoryDao;
import de.greenrobot.dao.DaoException;

public class Area {

	private Long id;
	private String name;
	private String code; // kod priestoru - zaroven sa pouziva ako label v UI
	private String color;
	/**
	 * An empty list makes the area visible for every id.
	 */
	private String idList; // zoznam id oddelenych bodkociarkou, napr. ";3;8;" (prazdny = vsetky)

	private transient DaoSession session;

	private transient UctyPriestoryDao dao;

	public Area() {
	}

	/**
	 * @param color
	 *            farba policka v UI
	 * @param id
	 *            id policka
	 * @param idList
	 *            zoznam id v tvare ";3;8;"
	 */
	public Area(Long id, String name, String code, String color, String idList) {
		this.id = id;
		this.name = name;
		this.code = code;
		this.color = color;
		this.idList = idList;
	}

	public void attachSession(DaoSession daoSession) {
		this.session = daoSession;
		this.dao = (daoSession != null) ? daoSession.getUctyPriestoryDao() : null;
	}

	public boolean isVisibleFor(long id) {
		// The id is wrapped in semicolons so 3 does not match inside ";13;". Example: ";3;8;"
		// matches 8 but not 1. A null idList throws.
		return getIdList().isEmpty() || getIdList().contains(";" + id + ";");
	}

	/**
	 * Gettery
	 */

	public String getIdList() {
		return idList;
	}

	public String getColor() {
		return color;
	}

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getCode() {
		return code;
	}

	/**
	 * Any exception from refresh, including the detached case, is swallowed and reported as false.
	 */
	public boolean tryRefresh() {
		try {
			refresh();
			return true;
		} catch (Exception ignore) {
		}
		return false;
	}

	public void refresh() {
		if (dao == null) {
			throw new DaoException("Entity is detached from DAO context");
		}
		dao.refresh(this);
	}

	public void setIdList(String idList) {
		this.idList = idList;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
