package grand.eidatalsham.forgotpassword;

import grand.eidatalsham.user.UserResponse;

/**
 * Reply of the send-code request: status and a message to show.
 */
public class ForgetPasswordResponse extends UserResponse {
}
