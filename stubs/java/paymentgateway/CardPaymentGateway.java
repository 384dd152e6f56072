// Stand-in for the outside card payment gateway behind the offers' "visa" payment (no such
// service is reachable here): it charges nothing and always answers unpaid.
package paymentgateway;

public class CardPaymentGateway {

    /**
     * Whether the card payment for the offer went through; always false here.
     */
    public static boolean pay(int offerId) {
        return false;
    }
}
