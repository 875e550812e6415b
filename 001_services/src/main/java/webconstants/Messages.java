/*
 * French user-facing message texts held as public constants. Each constant name matches one in
 * MessagesEnglish, in the same order, so code written against one class compiles against the other
 * by changing only the class name. Accented letters are written as Unicode escapes, which keeps
 * the source file ASCII whatever its encoding.
 */
package webconstants;

public class Messages {

	/**
	 * Ends with a space, as does its English counterpart, so anything appended directly after it
	 * is already separated.
	 */
	public static final String DO_NOT_HAVE_PRIVILEGE_TO_PERFORM_THIS_ACTION = "tu n'as pas le privil\u00e8ge pour r\u00e9aliser cette action ";
	/**
	 * Unlike its neighbours, this text begins with a space; code that trims messages or compares
	 * them exactly will see the difference.
	 */
	public static final String NO_CLIENT_ASSOCIATED_WITH_THIS_ID = " Il n' y a pas un client associ\u00e9 \u00e0 cet ID";
	/**
	 * Lookup failures for a client searched by IDN, by name and by surname follow, one constant
	 * each.
	 */
	public static final String NO_CLIENT_ASSOCIATED_WITH_THIS_IDN = "Il n' y a pas un client associ\u00e9 \u00e0 cet IDN";
	public static final String NO_CLIENT_ASSOCIATED_WITH_THIS_NAME = "Il n' y a pas un client associ\u00e9 \u00e0 ce pr\u00e9nom";
	public static final String NO_CLIENT_ASSOCIATED_WITH_THIS_SURNAME = "Il n' y a pas un client associ\u00e9 \u00e0 ce nom";
	/**
	 * Admin and employer counterparts of the client id lookup failure.
	 */
	public static final String NO_ADMIN_ASSOCIATED_WITH_THIS_ID = "Il n' y a pas un administrateur associ\u00e9 \u00e0 cet ID";
	public static final String NO_EMPLOYER_ASSOCIATED_WITH_THIS_ID = "Il n' y a pas un employer associ\u00e9 \u00e0 cet ID";
	/**
	 * Failure texts for an id and password pair, one per kind of user; the French wording names
	 * only the password.
	 */
	public static final String NO_CLIENT_ASSOCIATED_WITH_THIS_ID_AND_PASSWORD = "Il n' y a pas un client associ\u00e9 \u00e0 cette mot de passe";
	public static final String NO_ADMIN_ASSOCIATED_WITH_THIS_ID_AND_PASSWORD = "Il n' y a pas un administrateur associ\u00e9 \u00e0 cette mot de passe";
	public static final String NO_EMPLOYER_ASSOCIATED_WITH_THIS_ID_AND_PASSWORD = "Il n' y a pas un employ\u00e9 associ\u00e9 \u00e0 cette mot de passe";
	/**
	 * Refusal text for an administrator who tries to delete their own profile.
	 */
	public static final String AN_ADMIN_CAN_NOT_DELETE_HIS_OR_HER_OWN_USER = "L'administrateur ne peut pas supprimer son propre profil";
	/**
	 * Generic not-found texts for accounts, clients, employees and operations on an account.
	 */
	public static final String NO_ACCOUNTS_FOUND = "Compte introuvable";
	public static final String NO_CLIENTS_FOUND = "Client introuvable";
	public static final String NO_EMPLOYERS_FOUND = "Employ\u00e9 introuvable";
	public static final String NO_OPERATIONS_ON_THIS_ACCOUNT = "Pas d'op\u00e9rations sur ce compte";
	/**
	 * A single message for any action with missing parameters; it does not say which parameter is
	 * missing.
	 */
	public static final String MISSING_PARAMETERS = "IL y a quelques param\u00e8tres manquantes pour r\u00e9aliser l'action";
	/**
	 * Confirmations for creating, modifying and deleting each kind of user, three per kind, always
	 * in create, modify, delete order.
	 */
	public static final String ADMIN_USER_IS_CREATED = "un administrateur a \u00e9t\u00e9 cr\u00e9\u00e9";
	public static final String ADMIN_USER_IS_MODIFIED = "un administrateur a \u00e9t\u00e9 modifi\u00e9";
	public static final String ADMIN_USER_IS_DELETED = "un administrateur a \u00e9t\u00e9 supprim\u00e9";
	public static final String EMPLOYER_USER_IS_CREATED = "un employ\u00e9 a \u00e9t\u00e9 cr\u00e9\u00e9";
	public static final String EMPLOYER_USER_IS_MODIFIED = "un employ\u00e9 a \u00e9t\u00e9 modifi\u00e9";
	public static final String EMPLOYER_USER_IS_DELETED = "un employ\u00e9 a \u00e9t\u00e9 supprim\u00e9";
	public static final String CLIENT_IS_CREATED = "le Client a \u00e9t\u00e9 cr\u00e9e";
	public static final String CLIENT_IS_MODIFIED = "le Client a \u00e9t\u00e9 modifi\u00e9";
	public static final String CLIENT_IS_DELETED = "le Client a \u00e9t\u00e9 supprim\u00e9";
	/**
	 * A second deletion message for each user kind, adding that the deletion succeeded.
	 */
	public static final String ADMIN_USER_IS_DELETED_SUCCESSFULLY = "l'administrateur a \u00e9t\u00e9 supprim\u00e9 avec succ\u00e8s";
	public static final String EMPLOYER_USER_IS_DELETED_SUCCESSFULLY = "l'employ\u00e9 a \u00e9t\u00e9 supprim\u00e9 avec succ\u00e8s";
	public static final String CLIENT_IS_DELETED_SUCCESSFULLY = "le client a \u00e9t\u00e9 supprim\u00e9 avec succ\u00e8s";
	/**
	 * Texts for logging out and for a request that finds no session.
	 */
	public static final String SESSION_IS_KILLED = "l'utilisateur est d\u00e9connect\u00e9";
	public static final String THERE_IS_NOT_A_SESSION = "la session n'existe pas";
	/**
	 * Salary account messages in this order: created, deleted, deposit, none found, modified,
	 * withdraw. The investment and student groups below repeat this exact order.
	 */
	public static final String SALARY_ACCOUNT_IS_CREATED = "le compte salari\u00e9 a \u00e9t\u00e9 cr\u00e9e";
	public static final String SALARY_ACCOUNT_IS_DELETED = "le compte salari\u00e9 a \u00e9t\u00e9 supprim\u00e9";
	public static final String DEPOSIT_MONEY_TO_SALARY_ACCOUNT = "D\u00e9bitez de l'argent sur le compte salaire est effectu\u00e9";
	public static final String NO_SALARY_ACCOUNTS_FOUND = "aucun compte salari\u00e9 est trouv\u00e9";
	public static final String SALARY_ACCOUNT_IS_MODIFIED = "le compte salari\u00e9 a \u00e9t\u00e9 modifi\u00e9";
	public static final String WITHDRAW_MONEY_FROM_SALARY_ACCOUNT = "Retirer de l'argent du compte salari\u00e9 est effectu\u00e9e";
	/**
	 * Investment account group, with the same six messages in the same order as the salary group.
	 */
	public static final String INVESTMENT_ACCOUNT_IS_CREATED = "le compte investissement a \u00e9t\u00e9 cr\u00e9e";
	public static final String INVESTMENT_ACCOUNT_IS_DELETED = "le compte investissement a \u00e9t\u00e9 supprim\u00e9";
	public static final String DEPOSIT_MONEY_TO_INVESTMENT_ACCOUNT = "D\u00e9bitez de l'argent sur le compte investissement est effectu\u00e9";
	public static final String NO_INVESTMENT_ACCOUNTS_FOUND = "aucun compte investissement est trouv\u00e9";
	public static final String INVESTMENT_ACCOUNT_IS_MODIFIED = "le compte investissement a \u00e9t\u00e9 modifi\u00e9";
	public static final String WITHDRAW_MONEY_FROM_INVESTMENT_ACCOUNT = "Retirer de l'argent du compte investissement est effectu\u00e9e";
	/**
	 * Student account group, which closes the file with the same six-message pattern.
	 */
	public static final String STUDENT_ACCOUNT_IS_CREATED = "le compte \u00e9tudiant a \u00e9t\u00e9 cr\u00e9e";
	public static final String STUDENT_ACCOUNT_IS_DELETED = "le compte \u00e9tudiant a \u00e9t\u00e9 supprim\u00e9";
	public static final String DEPOSIT_MONEY_TO_STUDENT_ACCOUNT = "D\u00e9bitez de l'argent sur le compte \u00e9tudiant est effectu\u00e9";
	public static final String NO_STUDENT_ACCOUNTS_FOUND = "aucun compte \u00e9tudiant est trouv\u00e9";
	public static final String STUDENT_ACCOUNT_IS_MODIFIED = "le compte \u00e9tudiant a \u00e9t\u00e9 modifi\u00e9";
	public static final String WITHDRAW_MONEY_FROM_STUDENT_ACCOUNT = "Retirer de l'argent du compte des \u00e9tudiants est effectu\u00e9e";
}
