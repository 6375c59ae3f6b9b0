/*
 * Holds seven fixed device ID strings as public static constants, read directly by name with no
 * instance or shared state; supporting another device means adding one more constant.
 */
package ad.config;

/**
 * 统一管理测试设备 ID
 */
public class TestDeviceIds {
    public static final String TEST_DEVICE_1 = "5BB386674F178CE1A2C0FC156149F26A";

    public static final String TEST_DEVICE_2 = "A157B664B61E38F053C3C8E161604C95";

    public static final String TEST_DEVICE_3 = "74852A405F01BF66A578C4BCAC5101CC";

    public static final String TEST_DEVICE_4 = "95C3A772D35BE3462B60F49F58602DE7";

    public static final String TEST_DEVICE_5 = "C124573328FC6FC13E5FE0700FF71289";

    public static final String TEST_DEVICE_6 = "7D1C407CB1A8B8182DB33EC9D25E0E7B";

    public static final String TEST_DEVICE_7 = "B0D2ECB40D4E1283C83A413CF367D2EB";
    //这里可以添加设备
}
