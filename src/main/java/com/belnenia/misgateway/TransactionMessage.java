package com.belnenia.misgateway;

/**
 * One message of a transaction: the code a procedure returns and the text looked up for it.
 */
public class TransactionMessage {

	private String msgCode;
	private String msgContent;

	public TransactionMessage(){
		
	}

	/**
	 * msgContent stays null until set; a code with no text keeps it null.
	 */
	public TransactionMessage(String msgCode) {
		this.msgCode = msgCode;
	}

	public String getMsgCode() {
		return this.msgCode;
	}

	public String getMsgContent() {
		return this.msgContent;
	}

	public void setMsgContent(String msgContent) {
		this.msgContent = msgContent;
	}
}
