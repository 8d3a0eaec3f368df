package app.model;

import android.text.TextUtils;

import app.database.DaoSession;
import sk.belvifen.casnik.v1.dao.PopisTextDao;

/**
 * Description text record entity.
 */
public class DescriptionText {

    /** Attached {@link DaoSession} instance. */
    private transient DaoSession daoSession;

    /** Attached {@link PopisTextDao} instance. */
    private transient PopisTextDao descriptionTextDao;

    /** Identifier of the record. */
    private Long id;
    /** The name. */
    private String name;
    /** The code. */
    private String code;
    /** The body text. */
    private String body;
    /** The enabled flag. */
    private Boolean enabled;

    /**
     * Constructs empty {@link DescriptionText} instance.
     */
    public DescriptionText() {
    }

    /**
     * Constructs {@link DescriptionText} instance with defined attributes.
     *
     * @param id        the identifier
     * @param name      the name
     * @param code      the code
     * @param enabled   the enabled flag
     * @param body      the body text
     */
    public DescriptionText(Long id, String name, String code, Boolean enabled, String body) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.enabled = enabled;
        this.body = body;
    }

    /**
     * Attaches the entity to the given DAO session.
     *
     * @param daoSession    {@link DaoSession} instance to set
     */
    public void attach(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null clears both the session and the DAO.
        descriptionTextDao = daoSession != null ? daoSession.getPopisTextDao() : null;
    }

    public Boolean getEnabled() {
        return enabled;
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

    /** Returns the body split into lines at CRLF. */
    public String[] getLines() {
        // Lines are split only at CRLF, so a body that uses a bare LF comes back as one line.
        return TextUtils.split(body, "\r\n");
    }

    public String getBody() {
        return body;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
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

    public void setBody(String body) {
        this.body = body;
    }
}
