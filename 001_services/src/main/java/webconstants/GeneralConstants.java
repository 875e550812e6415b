/*
 * String constants: three keys named for the employer, admin and client held in the session, plus
 * the index page's name.
 */
package webconstants;

public class GeneralConstants {
	
	public static final String EMPLOYER_IN_SESSION = "employer";
	
	public static final String ADMIN_IN_SESSION = "admin";
	
	public static final String CLIENT_IN_SESSION = "client";
	
	public static final String INDEX_PAGE = "frame2.jsp";
	
	

}
