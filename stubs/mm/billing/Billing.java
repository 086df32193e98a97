package mm.billing;

import com.quabebex.threepay.Constant;

/** Stand-in for China Mobile's carrier billing SDK, not served here: it answers every order unpaid. */
public class Billing {

    public interface Listener {
        void onResult(String code);
    }

    public static void order(String appId, String appKey, String paycode, Listener listener) {
        listener.onResult(Constant.FAILED);
    }
}
