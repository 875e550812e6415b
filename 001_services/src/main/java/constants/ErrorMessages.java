/*
 * French user-facing texts for money-transfer outcomes, held as public static final strings so
 * callers read them without creating an instance. One entry reports success and the rest report
 * refusals, so the class holds more than errors. Each constant has a counterpart of the same name
 * in ErrorMessagesEnglish, so code can change language by changing which class it reads. Most
 * strings end with a space, so joining two with + leaves a gap between them.
 */
package constants;

public class ErrorMessages {

    public final static String TRANSFER_IS_PERFORMED_SUCCESSFULLY = "le transfert d'argent est réalisée avec succès. ";
    public final static String TRANSFER_COULD_NOT_BE_PERFORMED = "Transfert d'argent ne peut être réalisée. ";
    public final static String TRANSFER_IS_NOT_POSSIBLE = "Le transfert est impossible ";
    public final static String TRANSFER_ACCOUNTS_ARE_SAME = "Compte à débiter et à créditer est le même   ";
    public final static String TRANSFER_AMOUNT_HAS_TO_BE_MORE_THAN_0 = "Le solde à transférer doit être supérieur à 0 ! ";
    public final static String TRANSFER_FROM_ACCOUNT_DOES_NOT_EXIST = " Le numéro de compte à débiter n'existe pas ! ! ";
    public final static String TRANSFER_TO_ACCOUNT_DOES_NOT_EXIST = " Le numéro de compte à créditer n'existe pas ! ! ";
    public final static String TRANSFER_AMOUNT_IS_MORE_THAN_ACCOUNT_BALANCE = "Impossible de transférer un montant supérieur au solde du compte ! ";
    
    /**
     * Daily-limit texts come in three groups of student, salary and investment, matching the three
     * account kinds that have a limit in OperationConstants; retirement has none.
     */
    public final static String TRANSFER_AMOUNT_EXCEEDS_DAILY_TRANSFER_LIMIT_OF_STUDENT_ACCOUNT = "Le montant a dépasser la limite de transfert d'un compte étudiant ";
    public final static String TRANSFER_AMOUNT_EXCEEDS_DAILY_TRANSFER_LIMIT_OF_SALARY_ACCOUNT = "Le montant a dépasser la limite de transfert d'un compte salarié ";
    public final static String TRANSFER_AMOUNT_EXCEEDS_DAILY_TRANSFER_LIMIT_OF_INVESTMENT_ACCOUNT = "Le montant a dépasser la limite de transfert d'un compte investissement";
    
    public final static String TRANSFER_LIMIT_OF_STUDENT_ACCOUNT_IS_ALREADY_EXCEEDED = "Limite de transfert de compte étudiant est déjà dépassé ";
    public final static String TRANSFER_LIMIT_OF_SALARY_ACCOUNT_IS_ALREADY_EXCEEDED = "Limite de transfert de compte salarié est déjà dépassé ";
    public final static String TRANSFER_LIMIT_OF_INVESTMENT_ACCOUNT_IS_ALREADY_EXCEEDED = "Limite de transfert de compte investissement est déjà dépassé ";
    
    /**
     * This group differs from the one above by telling the user to try a lower amount.
     */
    public final static String TRANSFER_LIMIT_OF_STUDENT_ACCOUNT_WILL_EXCEED_WITH_THIS_AMOUNT = " Ce montant dépasse le Limite de transfert de compte étudiant , essayez un montant inférieur de transfert ";
    public final static String TRANSFER_LIMIT_OF_SALARY_ACCOUNT_WILL_EXCEED_WITH_THIS_AMOUNT = "Ce montant dépasse le Limite de transfert de compte salarié , essayez un montant inférieur de transfert ";
    public final static String TRANSFER_LIMIT_OF_INVESTMENT_ACCOUNT_WILL_EXCEED_WITH_THIS_AMOUNT = "Ce montant dépasse le Limite de transfert de compte investissement , essayez un montant inférieur de transfert ";
    
    

}
