/*
 * Part of the stand-in for the clinic's web API (see ClinicServer).
 */
package clinicapi;

class AccountsApi {

    static void register(ClinicServer server) {
    }
}
