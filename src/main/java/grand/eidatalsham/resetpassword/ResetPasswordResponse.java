package grand.eidatalsham.resetpassword;

import grand.eidatalsham.user.UserResponse;

/**
 * Reply of the new-password request: status and a message to show.
 */
public class ResetPasswordResponse extends UserResponse {
}
