package unnamed;

/**
 * Stand-in for the Google API client (a sign-in service, not rebuilt): it holds nothing.
 */
public class ApiClient {
}
