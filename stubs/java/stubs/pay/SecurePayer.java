// Stand-in for the payment company's mobile payment SDK (连连支付; EnvConstants names its partner and
// keys): no payment service can be had here, so every payment answers unpaid. Nothing in the app
// can make it answer paid; only test code may, by setting the private field "paid" by reflection.
package stubs.pay;

import java.util.Map;

public final class SecurePayer {

    /** ret_code of a payment that went through. */
    public static final String RET_CODE_SUCCESS = "0000";

    private static boolean paid;

    private SecurePayer() {
    }

    /** Pays the order and answers its result as {"ret_code":..., "ret_msg":...}. */
    public static String pay(Map<String, String> order) {
        return paid ? "{\"ret_code\":\"0000\",\"ret_msg\":\"交易成功\"}"
                : "{\"ret_code\":\"1006\",\"ret_msg\":\"支付未完成，请稍后重试\"}";
    }
}
