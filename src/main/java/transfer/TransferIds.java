/*
 * Holds two nullable Integer slots that TransferController uses for the sale id (first) and the
 * transfer id (second).
 */
package transfer;

class TransferIds {

    private Integer first;

    private Integer second;

    Integer getFirst() {
        return first;
    }

    void setFirst(Integer first) {
        this.first = first;
    }

    Integer getSecond() {
        return second;
    }

    void setSecond(Integer second) {
        this.second = second;
    }
}
