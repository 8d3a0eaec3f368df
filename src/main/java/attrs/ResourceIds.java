/*
 * Holds fixed int constants and int arrays that other code reads as lookup tables; nothing here is
 * computed or changed at runtime.
 */
package attrs;

public final class ResourceIds
{
    /**
     * The ITEM, OPTION and MODE groups each count from 0, so equal values recur across groups and
     * a bare number doesn't tell which group it came from.
     */
    public static final int
        ITEM_0=0,ITEM_1=1,ITEM_2=2,ITEM_3=3,ITEM_4=4,ITEM_5=5,
        OPTION_0=0, OPTION_1=1,
        MODE_0=0,MODE_1=1,MODE_2=2,MODE_3=3;

    public static final int[] ATTRS_GROUP_A = new int[] {
            0x0101011c, 0x01010194, 0x01010195, 0x01010196, 0x0101030c, 0x0101030d
    };
    public static final int[] ATTRS_GROUP_H = new int[] {
            0x010100d0, 0x01010199
    };
    public static final int[] ATTRS_GROUP_K = new int[] {
            0x01010199, 0x01010449, 0x0101044a, 0x0101044b
    };
    public static final int[] ATTRS_GROUP_P = new int[] {
            0x010101a5, 0x0101031f, 0x7f04002f
    };
    public static final int[] ATTRS_GROUP_Q = new int[] {
            0x7f040185, 0x7f040186, 0x7f040187, 0x7f040188, 0x7f040189, 0x7f04018a, 0x7f04018b
    };
    public static final int[] ATTRS_GROUP_R = new int[] {
            0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f040183, 0x7f04018c,
            0x7f04018d, 0x7f04018e, 0x7f0403b1
    };
    public static final int[] ATTRS_GROUP_S = new int[] {
            0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201,
            0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513
    };
    public static final int[] ATTRS_GROUP_T = new int[] {
            0x010101a5, 0x01010514
    };
    /**
     * Holds exactly the same values in the same order as ATTRS_GROUP_A, though each is a separate
     * array object.
     */
    public static final int[] ATTRS_GROUP_U = new int[] {
            0x0101011c, 0x01010194, 0x01010195, 0x01010196, 0x0101030c, 0x0101030d
    };
    public static final int[] ATTRS_GROUP_V = new int[] {
            0x01010199
    };
}
