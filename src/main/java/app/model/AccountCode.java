package app.model;

import app.database.DaoSession;
import sk.belvifen.casnik.v1.dao.UctyKodyDao;

/**
 * Account code record entity.
 */
public class AccountCode {

    /** Attached {@link DaoSession} instance. */
    private transient DaoSession daoSession;

    /** Attached {@link UctyKodyDao} instance. */
    private transient UctyKodyDao accountCodeDao;

    /** Identifier of the record. */
    private Long id;

    /** The symbol. */
    private String symbol;
    /** The code. */
    private String code;
    /** The name. */
    private String name;
    /** The label. */
    private String label;
    /** The tag. */
    private String tag;
    /** The category. */
    private String category;
    /** The hint. */
    private String hint;
    /** The remark. */
    private String remark;
    /** The sort order. */
    private Integer sortOrder;
    /** The footer. */
    private String footer;

    /**
     * Constructs empty {@link AccountCode} instance.
     */
    public AccountCode() {
    }

    /**
     * Constructs {@link AccountCode} instance with defined attributes.
     *
     * @param id        the identifier
     * @param code      the code
     * @param label     the label
     * @param name      the name
     * @param symbol    the symbol
     * @param category  the category
     * @param tag       the tag
     * @param sortOrder the sort order
     * @param hint      the hint
     * @param remark    the remark
     * @param footer    the footer
     */
    public AccountCode(Long id, String code, String name, String category, String symbol, String remark,
                       String label, String tag, String hint, String footer, Integer sortOrder) {
        // The arguments follow neither the order of the field declarations nor the Javadoc.
        // Positional calls must match this exact signature, and sortOrder comes last.
        this.id = id;
        this.code = code;
        this.name = name;
        this.category = category;
        this.symbol = symbol;
        this.remark = remark;
        this.label = label;
        this.tag = tag;
        this.hint = hint;
        this.footer = footer;
        this.sortOrder = sortOrder;
    }

    /**
     * Attaches the entity to the given DAO session.
     *
     * @param daoSession    {@link DaoSession} instance to set
     */
    public void attach(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity by clearing both the session and the DAO.
        accountCodeDao = daoSession != null ? daoSession.getUctyKodyDao() : null;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getRemark() {
        return remark;
    }

    public Long getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public String getTag() {
        return tag;
    }

    public String getCategory() {
        return category;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public String getHint() {
        return hint;
    }

    public String getFooter() {
        return footer;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }
}
