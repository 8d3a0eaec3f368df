/*
 * Transfer categories that pair a TransferType and a TransferKind with a code. They can be looked
 * up by code or by that pair, and each lookup that finds nothing falls back to DEFAULT.
 */
package app.receipt;

import sk.belvifen.daldenor.architecture.entity.TransferType;

public enum TransferCategory {
  /**
   * DEFAULT has a null type and kind and an empty code, so findByTypeAndKind never matches it, and
   * fromCode("") returns it.
   */
  DEFAULT(null, null, ""),
  WITHDRAWAL_TAKINGS(TransferType.WITHDRAWAL, TransferKind.TAKINGS, "VTRZ"),
  WITHDRAWAL_CARRY(TransferType.WITHDRAWAL, TransferKind.CARRY, "VPRE"),
  /**
   * DEPOSIT_CARRY and DEPOSIT_INITIAL share a code, so fromCode on that code returns
   * DEPOSIT_CARRY, the earlier of the two.
   */
  DEPOSIT_CARRY(TransferType.DEPOSIT, TransferKind.CARRY, "PPRE"),
  DEPOSIT_INITIAL(TransferType.DEPOSIT, TransferKind.INITIAL, "PPRE"),
  WITHDRAWAL_DIFFERENCE(TransferType.WITHDRAWAL, TransferKind.DIFFERENCE, "VROZ"),
  DEPOSIT_DIFFERENCE(TransferType.DEPOSIT, TransferKind.DIFFERENCE, "PROZ"),
  ;

  private final TransferType transferType;
  private final TransferKind kind;
  private final String code;

  private TransferCategory(TransferType transferType, TransferKind kind, String code) {
    this.transferType = transferType;
    this.kind = kind;
    this.code = code;
  }

  public static TransferCategory fromCode(String code) {
    if (code == null) {
      return DEFAULT;
    }
    for (TransferCategory value : values()) {
      if (code.equals(value.code)) {
        return value;
      }
    }
    return DEFAULT;
  }

  /**
   * Calls equals on the arguments, so a null transferType throws NullPointerException. A null
   * typeFlag throws once a value with a matching type is reached.
   */
  public static TransferCategory findByTypeAndKind(TransferType transferType, TransferKind typeFlag) {
    for (TransferCategory value : values()) {
      if (transferType.equals(value.transferType) && typeFlag.equals(value.kind)) {
        return value;
      }
    }
    return DEFAULT;
  }

  public String getCode() {
    return this.code;
  }
}
