/*
 * English user-facing message texts held as public string constants. Its constant names and their
 * order mirror Messages, so a new message must be added to both classes to keep them
 * interchangeable.
 */
package webconstants;

public class MessagesEnglish {

	/**
	 * The trailing space is part of the text and matches the French version.
	 */
	public static final String DO_NOT_HAVE_PRIVILEGE_TO_PERFORM_THIS_ACTION = "You don't have privilege to perform this action ";
	/**
	 * Client lookup failures by id, IDN, name and surname, one constant each. Unlike the French id
	 * message, this one has no leading space.
	 */
	public static final String NO_CLIENT_ASSOCIATED_WITH_THIS_ID = "There is not a client associated with this id";
	public static final String NO_CLIENT_ASSOCIATED_WITH_THIS_IDN = "There is not a client associated with this IDN";
	public static final String NO_CLIENT_ASSOCIATED_WITH_THIS_NAME = "There is not a client associated with this name";
	public static final String NO_CLIENT_ASSOCIATED_WITH_THIS_SURNAME = "There is not a client associated with this surname";
	/**
	 * The same id lookup failure for admins and employers.
	 */
	public static final String NO_ADMIN_ASSOCIATED_WITH_THIS_ID = "There is not an admin associated with this id";
	public static final String NO_EMPLOYER_ASSOCIATED_WITH_THIS_ID = "There is not an employer associated with this id";
	/**
	 * Id and password failures for each user kind; these texts name both the id and the password.
	 */
	public static final String NO_CLIENT_ASSOCIATED_WITH_THIS_ID_AND_PASSWORD = "There is not a client associated with this id and password";
	public static final String NO_ADMIN_ASSOCIATED_WITH_THIS_ID_AND_PASSWORD = "There is not an admin associated with this id and password";
	public static final String NO_EMPLOYER_ASSOCIATED_WITH_THIS_ID_AND_PASSWORD = "There is not an employer associated with this id and password";
	/**
	 * This text also ends with a trailing space.
	 */
	public static final String AN_ADMIN_CAN_NOT_DELETE_HIS_OR_HER_OWN_USER = "Admin can not delete his/her own user ";
	/**
	 * Plain not-found texts that carry no identifying detail.
	 */
	public static final String NO_ACCOUNTS_FOUND = "No accounts found";
	public static final String NO_CLIENTS_FOUND = "No clients found";
	public static final String NO_EMPLOYERS_FOUND = "No employers found";
	public static final String NO_OPERATIONS_ON_THIS_ACCOUNT = "No operations on this account";
	/**
	 * A single text covers every missing-parameter case.
	 */
	public static final String MISSING_PARAMETERS = "Some parameters are missing to perform this action";
	/**
	 * Create, modify and delete confirmations, grouped by user kind: admin, then employer, then
	 * client.
	 */
	public static final String ADMIN_USER_IS_CREATED = "Admin user is created";
	public static final String ADMIN_USER_IS_MODIFIED = "Admin user is modified";
	public static final String ADMIN_USER_IS_DELETED = "Admin user is deleted";
	public static final String EMPLOYER_USER_IS_CREATED = "Employer user is created";
	public static final String EMPLOYER_USER_IS_MODIFIED = "Employer user is modified";
	public static final String EMPLOYER_USER_IS_DELETED = "Employer user is deleted";
	public static final String CLIENT_IS_CREATED = "Client is created";
	public static final String CLIENT_IS_MODIFIED = "Client is modified";
	public static final String CLIENT_IS_DELETED = "Client is deleted";
	/**
	 * Separate success variants of the deletion messages for the same three user kinds.
	 */
	public static final String ADMIN_USER_IS_DELETED_SUCCESSFULLY = "Admin user is deleted successfully";
	public static final String EMPLOYER_USER_IS_DELETED_SUCCESSFULLY = "Employer user is deleted successfully";
	public static final String CLIENT_IS_DELETED_SUCCESSFULLY = "Client is deleted successfully";
	/**
	 * Logout confirmation and the text for an absent session.
	 */
	public static final String SESSION_IS_KILLED = "User is logged out";
	public static final String THERE_IS_NOT_A_SESSION = "A session doesn't exist";
	/**
	 * Six salary account texts in a fixed order: created, deleted, deposit, none found, modified,
	 * withdraw.
	 */
	public static final String SALARY_ACCOUNT_IS_CREATED = "Salary account is created";
	public static final String SALARY_ACCOUNT_IS_DELETED = "Salary account is deleted";
	public static final String DEPOSIT_MONEY_TO_SALARY_ACCOUNT = "Deposit money to salary account is performed";
	public static final String NO_SALARY_ACCOUNTS_FOUND = "No salary accounts found";
	public static final String SALARY_ACCOUNT_IS_MODIFIED = "Salary account is modified";
	public static final String WITHDRAW_MONEY_FROM_SALARY_ACCOUNT = "Withdraw money from salary account is performed";
	/**
	 * Investment account texts in the same order as the salary group.
	 */
	public static final String INVESTMENT_ACCOUNT_IS_CREATED = "Investment account is created";
	public static final String INVESTMENT_ACCOUNT_IS_DELETED = "Investment account is deleted";
	public static final String DEPOSIT_MONEY_TO_INVESTMENT_ACCOUNT = "Deposit money to Investment account is performed";
	public static final String NO_INVESTMENT_ACCOUNTS_FOUND = "No Investment accounts found";
	public static final String INVESTMENT_ACCOUNT_IS_MODIFIED = "Investment account is modified";
	public static final String WITHDRAW_MONEY_FROM_INVESTMENT_ACCOUNT = "Withdraw money from Investment account is performed";
	/**
	 * Student account texts, again in that order; each of these groups has a matching group in
	 * Messages.
	 */
	public static final String STUDENT_ACCOUNT_IS_CREATED = "Student account is created";
	public static final String STUDENT_ACCOUNT_IS_DELETED = "Student account is deleted";
	public static final String DEPOSIT_MONEY_TO_STUDENT_ACCOUNT = "Deposit money to Student account is performed";
	public static final String NO_STUDENT_ACCOUNTS_FOUND = "No Student accounts found";
	public static final String STUDENT_ACCOUNT_IS_MODIFIED = "Student account is modified";
	public static final String WITHDRAW_MONEY_FROM_STUDENT_ACCOUNT = "Withdraw money from Student account is performed";
}
