package grand.eidatalsham.bookappointment;

import com.android.volley.Request;

import grand.eidatalsham.bookappointment.request.BookAppointmentRequest;
import grand.eidatalsham.bookappointment.response.BookAppointmentResponse;
import grand.eidatalsham.vollyutils.BaseConnection;
import grand.eidatalsham.vollyutils.URLS;
import grand.eidatalsham.vollyutils.interfaces.BaseModel;

/**
 * Sends bookings to one of two endpoints and reports the result back to the form.
 */
public class BookAppointmentPresenterImp implements BaseModel.OnFinishedListener {
    BookAppointmentInterface bookAppointmentInterface;
    public BookAppointmentPresenterImp(BookAppointmentInterface bookAppointmentInterface) {
        this.bookAppointmentInterface = bookAppointmentInterface;
    }

    /**
     * Only a booking response with status "success" counts as success. A refusal hands the
     * server's message to the form, a failed request (null) hands null.
     */
    @Override
    public void onFinished(Object object) {
        if(object instanceof BookAppointmentResponse&&"success".equals(((BookAppointmentResponse) object).getStatus())){
            bookAppointmentInterface.appointmentBooked();
        }else{
            bookAppointmentInterface.appointmentNotBooked(object instanceof BookAppointmentResponse?((BookAppointmentResponse) object).getMsg():null);
        }
    }
    /**
     * Used when a specific doctor was chosen (non-zero id).
     */
    public void bookAppointment(BookAppointmentRequest bookAppointmentRequest){
        BaseConnection.request(Request.Method.POST, URLS.BOOK_APPOINTMENT,bookAppointmentRequest,BookAppointmentResponse.class,this);
    }
    /**
     * Used when no doctor was given (id 0). It takes the same request and response types as
     * bookAppointment.
     */
    public void bookAppointmentWithSham(BookAppointmentRequest bookAppointmentRequest){
        BaseConnection.request(Request.Method.POST, URLS.BOOK_WITH_CHAM,bookAppointmentRequest,BookAppointmentResponse.class,this);
    }
}
