package grand.eidatalsham.doctorchat.chatresponse;

/**
 * Reply to send_message. Its content is not read; its arrival alone means the message was sent.
 */
public class SendMessageResponse {
}
