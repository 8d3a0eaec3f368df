package app.model;

import app.database.DaoSession;
import sk.belvifen.casnik.v1.dao.DotykOperacieDao;

/**
 * Touch operation record entity.
 */
public class TouchOperation {

    /** Attached {@link DaoSession} instance. */
    private transient DaoSession daoSession;

    /** Attached {@link DotykOperacieDao} instance. */
    private transient DotykOperacieDao touchOperationDao;

    /** The code. */
    private String code;

    /** The enabled flag. */
    private Boolean enabled;
    /** The label. */
    private String label;
    /** The detail. */
    private String detail;
    /** The type. */
    private String type;
    /** The extra value. */
    private String extra;

    /**
     * Constructs empty {@link TouchOperation} instance.
     */
    public TouchOperation() {
    }

    /**
     * Constructs {@link TouchOperation} instance with defined attributes.
     *
     * @param code     the code
     * @param label    the label
     * @param type     the type
     * @param enabled  the enabled flag
     * @param detail   the detail
     * @param extra    the extra value
     */
    public TouchOperation(String code, String label, String type, Boolean enabled, String detail, String extra) {
        // The arguments come in the order code, label, type, enabled, detail, extra, which differs
        // from the order in which the fields are declared.
        this.code = code;
        this.label = label;
        this.type = type;
        this.enabled = enabled;
        this.detail = detail;
        this.extra = extra;
    }

    /**
     * Attaches the entity to the given DAO session.
     *
     * @param daoSession    {@link DaoSession} instance to set
     */
    public void attach(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears both the session and the DAO, which detaches the entity.
        touchOperationDao = daoSession != null ? daoSession.getDotykOperacieDao() : null;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public String getLabel() {
        return label;
    }

    public String getCode() {
        return code;
    }

    public String getType() {
        return type;
    }

    public String getDetail() {
        return detail;
    }

    public String getExtra() {
        return extra;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
