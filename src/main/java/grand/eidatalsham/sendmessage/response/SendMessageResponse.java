package grand.eidatalsham.sendmessage.response;

/**
 * Reply to the contact form. Its content is not read; its arrival alone means the message was sent.
 */
public class SendMessageResponse {
}
