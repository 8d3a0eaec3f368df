/*
 * Pairs each transfer direction with a sign, +1 for deposit and -1 for withdrawal, and with its
 * matching TransactionKind.
 */
package sk.belvifen.daldenor.architecture.entity;

import app.codes.TransactionKind;

public enum TransferType {
    DEPOSIT(1, TransactionKind.DEPOSIT), WITHDRAWAL(-1, TransactionKind.WITHDRAWAL);

    private final int sign;
    private TransactionKind kind;

    TransferType(int sign, TransactionKind kind) {
        this.sign = sign;
        this.kind = kind;
    }

    public int getSign() {
        return sign;
    }
    public TransactionKind getKind() {
        return kind;
    }
}
