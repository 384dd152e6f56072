package grand.eidatalsham;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import paymentgateway.CardPaymentGateway;

/**
 * Card ("visa") payment of an offer, opened by OffersFragment with the "offer_id" extra. It asks
 * the card payment gateway and closes at once; an unpaid answer shows a toast and returns
 * RESULT_CANCELED, so nothing is booked.
 */
public class PaymentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean paid = CardPaymentGateway.pay(getIntent().getIntExtra("offer_id", 0));
        if (!paid) {
            Toast.makeText(this, getResources().getString(R.string.payment_not_completed), Toast.LENGTH_SHORT).show();
        }
        setResult(paid ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
