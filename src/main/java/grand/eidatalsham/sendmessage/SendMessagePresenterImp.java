package grand.eidatalsham.sendmessage;

import grand.eidatalsham.sendmessage.request.SendMessageRequest;
import grand.eidatalsham.sendmessage.response.SendMessageResponse;
import grand.eidatalsham.vollyutils.BaseConnection;
import grand.eidatalsham.vollyutils.URLS;
import grand.eidatalsham.vollyutils.interfaces.BaseModel;

public class SendMessagePresenterImp implements BaseModel.OnFinishedListener {
    SendMessageInterface sendMessageInterface;

    /**
     * Holds the view that receives the reply callback.
     */
    public SendMessagePresenterImp(SendMessageInterface sendMessageInterface) {
        this.sendMessageInterface = sendMessageInterface;
    }

    @Override
    public void onFinished(Object response) {
        if (response instanceof SendMessageResponse) {
            sendMessageInterface.messageSent();
        }
    }

    public void sendMessage(SendMessageRequest sendMessageRequest) {
        // Method 1 is Volley's Request.Method.POST.
        BaseConnection.request(1, URLS.CONTACT, sendMessageRequest, SendMessageResponse.class, this);
    }

}
