/*
 * Header data for a receipt: date, company and cashier names, street and address, total, phone,
 * tax id, note and version, all set by the constructor. With no setters, values stay as given,
 * though the Date is handed out as the stored object.
 */
package app.receipt;

import java.math.BigDecimal;
import java.util.Date;

public class ReceiptHeader {

  private Date issueDate;
  private String companyName;
  private String street;
  private String cashierName;
  private String address;
  private BigDecimal total;
  private String phone;
  private String taxId;
  private String note;
  private String version;

  /**
   * Takes ten values by position, several of them Strings in a row, so swapped arguments compile
   * without warning; callers must match the parameter order exactly.
   */
  public ReceiptHeader(Date issueDate, String companyName, String street, String cashierName, String address, BigDecimal total, String phone, String taxId, String note, String version) {
    this.issueDate = issueDate;
    this.companyName = companyName;
    this.street = street;
    this.cashierName = cashierName;
    this.address = address;
    this.total = total;
    this.phone = phone;
    this.taxId = taxId;
    this.note = note;
    this.version = version;
  }

  /**
   * @return the cashierName
   */
  public String getCashierName() {
    return cashierName;
  }

  /**
   * @return the taxId
   */
  public String getTaxId() {
    return taxId;
  }

  /**
   * @return the address
   */
  public String getAddress() {
    return address;
  }

  /**
   * @return the companyName
   */
  public String getCompanyName() {
    return companyName;
  }

  /**
   * @return the phone
   */
  public String getPhone() {
    return phone;
  }

  /**
   * @return the issueDate
   */
  public Date getIssueDate() {
    // Returns the stored Date itself, so a caller that modifies it also modifies this header.
    return issueDate;
  }

  /**
   * @return the street
   */
  public String getStreet() {
    return street;
  }

  /**
   * @return the total
   */
  public BigDecimal getTotal() {
    return total;
  }

  /**
   * @return the note
   */
  public String getNote() {
    return note;
  }

  /**
   * The version is stored as given and only read back; nothing here parses it.
   */
  public String getVersion() {
    return version;
  }
}
