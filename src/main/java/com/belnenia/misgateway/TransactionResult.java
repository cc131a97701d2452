/*
 * Holds the outcome of one transaction (a completion flag, a reference string and an array of
 * TransactionMessage entries), filled through the constructor or setters and read back through
 * getters or toString.
 */
package com.belnenia.misgateway;

public class TransactionResult {

	private boolean isCompleted;
	private String reference;
	private TransactionMessage[] errorMessage;

	public TransactionResult(){
		
	}
	
	/**
	 * Argument order puts the messages before the reference, unlike the field order.
	 */
	public TransactionResult(boolean isCompleted, 
							 TransactionMessage[] errCode, 
							 String reference) {
		this.isCompleted = isCompleted;
		this.reference = reference;
		this.errorMessage = errCode;
	}

	public boolean getIsCompleted() {
		return this.isCompleted;
	}

	public String getReference() {
		return this.reference;
	}

	public TransactionMessage[] getTransactionMessage() {
		return this.errorMessage;
	}

	public String toString() {
		StringBuffer sbuf = new StringBuffer();
		sbuf.append("isCompleted: <").append(isCompleted).append(">; ");
		sbuf.append("reference: <").append(reference).append(">; ");
		// A null array prints no error entries; otherwise each element must be non-null, and two
		// messages yield "error: <0-code[content]>error: <1-code[content]>" with no separator
		// between them.
		for (int i = 0; errorMessage != null && i < errorMessage.length; i++) {
			sbuf.append("error: <");
			sbuf.append(i).append("-").append(errorMessage[i].getMsgCode());
			sbuf.append("[").append(errorMessage[i].getMsgContent()).append("]>");
		}
		return sbuf.toString();
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	public void setErrorMessage(TransactionMessage[] errorMessage) {
		this.errorMessage = errorMessage;
	}

	public void setIsCompleted(boolean isCompleted) {
		this.isCompleted = isCompleted;
	}
}
