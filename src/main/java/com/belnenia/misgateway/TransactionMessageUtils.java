/*
 * Looks up a message's text by its code through the stored procedure sp_MsgGetDtl and writes that
 * text into the TransactionMessage it was given. The static method does the query. The instance
 * method calls it with the connection and message supplied to the two-argument constructor,
 * logging any exception and rethrowing it. The caller owns the Connection; nothing here closes it.
 */
package com.belnenia.misgateway;

import com.belnenia.framework.foundation.logging.Logger;
import com.belnenia.framework.foundation.logging.LoggerFactory;
import com.belnenia.framework.platform.persist.DBBroker;

import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.RowSet;

public class TransactionMessageUtils {
	private Connection conn;
	private TransactionMessage transactionMessage;
	private static Logger logger = LoggerFactory.instance().getLogger(
		TransactionMessageUtils.class);
	
	/**
	 * Leaves conn and transactionMessage null. The instance getTransactionMessage then fails when
	 * it reads the message code, and that exception is logged and rethrown.
	 */
	public TransactionMessageUtils(){

	}

	public TransactionMessageUtils(Connection conn, TransactionMessage txMsg){
		this.conn = conn;
		transactionMessage = txMsg;
	}


	/**
	 * Whatever the static call returns replaces the freshly built txMsg, so the result is the same
	 * object that was passed to the constructor.
	 */
	public TransactionMessage getTransactionMessage()
	throws SQLException, Exception{
		TransactionMessage txMsg = new TransactionMessage();
		try {
			txMsg = getTransactionMessage(this.conn, transactionMessage);
		} catch (SQLException ex) {
			logger.error(ex);
			throw ex;
		} catch (Exception ex) {
			logger.error(ex);
			throw ex;
		}
		return txMsg;
	}


	public static TransactionMessage getTransactionMessage(Connection conn, TransactionMessage transactionMessage)
	throws SQLException, Exception{
		RowSet rs = null;
		// The procedure takes exactly one argument. The message code goes in as its only
		// parameter, and the array passed as parmDirections holds java.sql.Types.VARCHAR for it.
		String stmtStr = "{call Belnenia..sp_MsgGetDtl(?)}";
		Object[]	parameters    = new Object[1];
		int[]	parmDirections  = new int[1];

		parameters[0]   = transactionMessage.getMsgCode();
		parmDirections[0] = java.sql.Types.VARCHAR;

		try {
			rs = DBBroker.executeQuery(stmtStr,parameters,parmDirections,conn);
			// Only the first row is read. If there is no row, the message content keeps whatever
			// it held before.
			if(rs.next()) {
				transactionMessage.setMsgContent(rs.getString("MsgText"));
			}
		} catch (SQLException e) {
			logger.error(new StringBuffer("SQLException caugth in ").append("getTransactionMessage(): ").append(e.toString()).toString());
			throw e;
		} catch (Exception e) {
			logger.error(new StringBuffer("Exception caugth in ").append("getTransactionMessageDB(): ").append(e).toString());
			throw e;
		} finally {
			// The RowSet is closed even when the query threw. A failure during close is logged and
			// thrown, and it then takes the place of any exception already in flight.
			try {
				if(rs!=null) rs.close();
			} catch(SQLException e){
				logger.error(e.toString());
				throw e;
			} catch(Exception e) {
				logger.error(e);
				throw e;
			}
		}
		// Returns the caller's own object after it has been changed, not a copy.
		return transactionMessage;
	}

}
