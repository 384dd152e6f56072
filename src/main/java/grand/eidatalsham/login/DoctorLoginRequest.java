package grand.eidatalsham.login;

import grand.eidatalsham.user.UserLoginRequest;

/**
 * Body of the doctor login POST: the same keys as the patient login. The user name field is sent
 * under "email".
 */
public class DoctorLoginRequest extends UserLoginRequest {
}
