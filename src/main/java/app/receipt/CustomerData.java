package app.receipt;

/**
 * Customer fields of a receipt; the type is changeable, and the balance presenter also stores
 * amounts in these string fields.
 */
public class CustomerData {

  private CustomerDataType type;

  private String nickname;
  private String street;
  private String city;
  private String zipCode;
  private String email;
  private String phone;

  public CustomerData(CustomerDataType type, String nickname, String street, String city, String zipCode, String email, String phone) {
    this.type = type;
    this.nickname = nickname;
    this.street = street;
    this.city = city;
    this.zipCode = zipCode;
    this.email = email;
    this.phone = phone;
  }

  /**
   * @return the type
   */
  public CustomerDataType getType() {
    return type;
  }

  /**
   * @return the email
   */
  public String getEmail() {
    return email;
  }

  /**
   * @return the phone
   */
  public String getPhone() {
    return phone;
  }

  /**
   * @return the zipCode
   */
  public String getZipCode() {
    return zipCode;
  }

  /**
   * @return the city
   */
  public String getCity() {
    return city;
  }

  /**
   * @return the nickname
   */
  public String getNickname() {
    return nickname;
  }

  /**
   * @return the street
   */
  public String getStreet() {
    return street;
  }

  /**
   * Compared by identity, which holds for enum constants; false when the type is null.
   */
  public boolean isAddressType() {
    return this.type == CustomerDataType.ADDRESS;
  }

  public boolean isNoteType() {
    return this.type == CustomerDataType.NOTE;
  }

  /**
   * @param type the type to set
   */
  public void setType(CustomerDataType type) {
    this.type = type;
  }

  /**
   * @param email the email to set
   */
  public void setEmail(String email) {
    this.email = email;
  }

  /**
   * @param phone the phone to set
   */
  public void setPhone(String phone) {
    this.phone = phone;
  }

  /**
   * @param zipCode the zipCode to set
   */
  public void setZipCode(String zipCode) {
    this.zipCode = zipCode;
  }

  /**
   * @param city the city to set
   */
  public void setCity(String city) {
    this.city = city;
  }

  /**
   * @param nickname the nickname to set
   */
  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  /**
   * @param street the street to set
   */
  public void setStreet(String street) {
    this.street = street;
  }
}
