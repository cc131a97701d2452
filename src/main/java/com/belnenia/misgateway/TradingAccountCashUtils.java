/*
 * Places a debit memo against a trading account by calling one of three stored procedures and
 * turning the procedure's first result row into a TransactionResult. Both memoDebit overloads
 * route the same way: accounts whose company code is FOP go to the futures procedure, other
 * accounts with a market other than "01" go to the overseas procedure, and the rest go to the
 * securities procedure. Each route runs either as a check only or as a real posting. Each route
 * also turns up to five message codes into TransactionMessage objects through
 * TransactionMessageUtils on the same connection.
 */
package com.belnenia.misgateway;

import com.belnenia.framework.foundation.logging.Logger;
import com.belnenia.framework.foundation.logging.LoggerFactory;
import com.belnenia.framework.platform.persist.DBBroker;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.sql.RowSet;

public class TradingAccountCashUtils
{
	/**
	 * Connection and account used by the instance memoDebit. Both stay null after the no-argument
	 * constructor, so that overload needs the two-argument constructor first.
	 */
	private Connection conn;
	private TradingAccount account;
	/**
	 * Static, so every construction through the two-argument constructor replaces the trade day
	 * seen by all instances and by the class.
	 */
	static Timestamp tradeDay;
	private static Logger logger;
	static Class loggerClass;
	/**
	 * Resolves the class once, caches it in loggerClass, and then asks the factory for the logger.
	 * A ClassNotFoundException is rethrown as NoClassDefFoundError, which fails class
	 * initialisation.
	 */
	static
	{
		LoggerFactory factory = LoggerFactory.instance();

		Class theClass = TradingAccountCashUtils.loggerClass;
		if ( theClass == null )
		{
			try
			{
				theClass = Class.forName( "com.belnenia.misgateway.TradingAccountCashUtils" );
			}
			catch ( ClassNotFoundException ex )
			{
				 throw new NoClassDefFoundError( ex.getMessage() );
			}
			TradingAccountCashUtils.loggerClass = theClass;
		}

		logger = factory.getLogger( theClass );
	}
	public TradingAccountCashUtils()
	{
		super();
	}
	public TradingAccountCashUtils( Connection conn, TradingAccount account )
	{
		this.conn = conn;
		this.account = account;
		// Reads the trade day through SystemControl on the supplied connection, so the connection
		// must be usable at construction time.
		this.tradeDay = new SystemControl( conn ).getTradeDay();
	}
	/**
	 * Delegates with the stored connection and account, using the same routing as the static
	 * overload below.
	 */
	public TransactionResult memoDebit( boolean forceDebitFlag, boolean checkOnlyFlag,
									String userID, Date valueDate, BigDecimal amount,
									String memoCode, String remark,
									String currency, String market )
									throws SQLException, Exception
	{
		TransactionResult transactionResult = new TransactionResult();
		// Company code is checked first, ignoring case. An account with code fop and market 02
		// still takes the futures route, not the overseas one.
		if ( this.account.getCompCode().equalsIgnoreCase( "FOP" ) )
		{
			transactionResult = memoDebitFutures( forceDebitFlag, checkOnlyFlag,
											this.conn, this.account, userID,
											valueDate, amount,
											memoCode, remark,
											currency, market );
		}
		else if ( market != null && !market.equalsIgnoreCase( "01" ) )
		{
			// Reached only for non-FOP accounts whose market is neither null nor "01" in any case;
			// market 02 lands here.
			transactionResult = memoDebitOverseas( forceDebitFlag, checkOnlyFlag,
											this.conn, this.account, userID,
											valueDate, amount,
											memoCode, remark,
											currency, market );
		}
		else
		{
			// A null market or "01" ends here. Currency and market are not passed on, since the
			// securities procedure takes seven arguments without them.
			transactionResult = memoDebitSecurities( forceDebitFlag, checkOnlyFlag,
											this.conn, this.account, userID,
											valueDate, amount,
											memoCode, remark );
		}

		return transactionResult;
	}
	
	/**
	 * Static form that takes the connection and account explicitly. It needs no instance and does
	 * not touch tradeDay.
	 */
	public static TransactionResult memoDebit( boolean forceDebitFlag, boolean checkOnlyFlag,
									Connection conn, TradingAccount account,
									String userID, Date valueDate, BigDecimal amount,
									String memoCode, String remark,
									String currency, String market )
									throws SQLException, Exception
	{
		TransactionResult transactionResult = new TransactionResult();
		if ( account.getCompCode().equalsIgnoreCase( "FOP" ) )
		{
			transactionResult = memoDebitFutures( forceDebitFlag, checkOnlyFlag,
											conn, account, userID,
											valueDate, amount,
											memoCode, remark,
											currency, market );
		}
		else if (  market != null && !market.equalsIgnoreCase( "01" ) )
		{
			transactionResult = memoDebitOverseas( forceDebitFlag, checkOnlyFlag,
											conn, account, userID,
											valueDate, amount,
											memoCode, remark,
											currency, market );
		}
		else
		{
			transactionResult = memoDebitSecurities( forceDebitFlag, checkOnlyFlag,
											conn, account, userID,
											valueDate, amount,
											memoCode, remark );
		}

		return transactionResult;
	}
	
	/**
	 * Calls the seven-argument securities procedure. On a returned row, RetValue 0 marks
	 * completion, MsgCode1 to MsgCode5 are resolved into messages, and RefCode is copied only for
	 * a completed real posting. With no row, the fresh TransactionResult comes back untouched.
	 */
	private static TransactionResult memoDebitSecurities( boolean forceDebitFlag, boolean checkOnlyFlag,
									Connection conn, TradingAccount account,
									String userID, Date valueDate, BigDecimal amount,
									String memoCode, String remark)
									throws SQLException, Exception
	{
		TransactionResult transactionResult = new TransactionResult();
		RowSet rs = null;

		// Formatting to yyyyMMdd and parsing back drops the time of day. A value date at 15:30
		// becomes 00:00 of the same day in the JVM default time zone before it is sent as a
		// timestamp.
		SimpleDateFormat formatter = new SimpleDateFormat( "yyyyMMdd" );
		String dateString = formatter.format( valueDate );
		java.util.Date dd = formatter.parse( dateString );
		java.sql.Timestamp sqlsimpleDate = new java.sql.Timestamp( dd.getTime() );

		// Mode "1" asks the procedure only to check the debit; mode "2" asks it to post.
		String procMode = checkOnlyFlag ? "1" : "2";

		String sql = "{call Belnenia..sp_TxAddDRMemo(?, ? , ?, ?, ?, ?, ?)}";
		Object[] sparams = { procMode,
							 userID,
							 account.getAccountID(),
							 sqlsimpleDate,
							 amount,
							 remark,
							 memoCode };

		// Types are positional and must line up with sparams: the date is TIMESTAMP, the amount is
		// NUMERIC, and everything else is VARCHAR.
		int[] stypes = { Types.VARCHAR, Types.VARCHAR, Types.VARCHAR,
						 Types.TIMESTAMP, Types.NUMERIC, Types.VARCHAR, Types.VARCHAR };
		try
		{
			rs = DBBroker.executeQuery( sql, sparams, stypes, conn );
			if ( rs.next() )
			{
				// Here RetValue is read as an int, unlike the string comparison used in the other
				// two routes.
				boolean isCompleted = ( rs.getInt( "RetValue" ) == 0 ) ? true : false;
				transactionResult.setIsCompleted( isCompleted );
				TransactionMessage[] msg = {
					new TransactionMessage( rs.getString( "MsgCode1" ) ),
					new TransactionMessage( rs.getString( "MsgCode2" ) ),
					new TransactionMessage( rs.getString( "MsgCode3" ) ),
					new TransactionMessage( rs.getString( "MsgCode4" ) ),
					new TransactionMessage( rs.getString( "MsgCode5" ) ) };

				for ( int i = 0; i < msg.length; i++ )
				{
					// Each raw code is replaced by the message that TransactionMessageUtils looks
					// up on the same connection.
					msg[i] = TransactionMessageUtils.getTransactionMessage(conn, msg[i] );
				}
				transactionResult.setErrorMessage(msg);
				// A check-only run never carries a reference, even when it completes.
				if ( !checkOnlyFlag && isCompleted )
				{
					transactionResult.setReference( rs.getString( "RefCode" ) );
				}
			}

		}
		catch( SQLException ex )
		{
			// Each failure is logged and rethrown unchanged, so callers still see the original
			// exception type.
			logger.error( new StringBuffer().append( "SQLException: " ).append( ex.toString() ).toString() );
			throw ex;
		}
		catch( Exception ex )
		{
			logger.error( new StringBuffer().append( "Exception: " ).append( ex ).toString() );
			throw ex;
		}
		finally
		{
			// The close runs on success and on failure. A close failure is logged and thrown, and
			// if the body already threw, it replaces that exception.
			try
			{
				if ( rs != null )
				{
					rs.close();
				}
			}
			catch ( SQLException ex )
			{
				logger.error( ex );
				throw ex;
			}
		}
		return transactionResult;
	}
	
	/**
	 * Futures route on the TFFOP database with nine arguments. Unlike the securities call, it
	 * passes currency and market and puts the memo code before the amount.
	 */
	private static TransactionResult memoDebitFutures( boolean forceDebitFlag, boolean checkOnlyFlag,
								Connection conn, TradingAccount account,
								String userID, Date valueDate, BigDecimal amount,
								String memoCode, String remark,
								String currency, String market )
								throws SQLException, Exception
	{
		TransactionResult transactionResult = new TransactionResult();
		RowSet rs = null;

		SimpleDateFormat formatter = new SimpleDateFormat( "yyyyMMdd" );
		String dateString = formatter.format( valueDate );
		java.util.Date dd = formatter.parse( dateString );
		java.sql.Timestamp sqlsimpleDate = new java.sql.Timestamp( dd.getTime() );

		String procMode = checkOnlyFlag ? "1" : "2";

		String sql = "{call TFFOP..sp_TxAddFCcyDRMemoF(?, ?, ?, ?, ?, ?, ?, ?, ?)}";
		Object[] sparams = { procMode,
							 userID,
							 account.getAccountID(),
							 currency,
							 sqlsimpleDate,
							 memoCode,
							 amount,
							 remark,
							 market };

		int[] stypes = { Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR,
						 Types.TIMESTAMP, Types.VARCHAR, Types.NUMERIC, Types.VARCHAR, Types.VARCHAR };
		try
		{
			rs = DBBroker.executeQuery( sql, sparams, stypes, conn );
			if ( rs.next() )
			{
				// RetValue is compared as a string ignoring case, so only the text "0" counts as
				// completed.
				boolean isCompleted = ( rs.getString( "RetValue" ).equalsIgnoreCase( "0" ) ) ? true : false;
				transactionResult.setIsCompleted( isCompleted );
				TransactionMessage[] msg = {
					new TransactionMessage( rs.getString( "MsgCode1" ) ),
					new TransactionMessage( rs.getString( "MsgCode2" ) ),
					new TransactionMessage( rs.getString( "MsgCode3" ) ),
					new TransactionMessage( rs.getString( "MsgCode4" ) ),
					new TransactionMessage( rs.getString( "MsgCode5" ) ) };

				for ( int i = 0; i < msg.length; i++ )
				{
					msg[i] = TransactionMessageUtils.getTransactionMessage(conn, msg[i] );
				}
				transactionResult.setErrorMessage(msg);
				if ( !checkOnlyFlag && isCompleted )
				{
					transactionResult.setReference( rs.getString( "RefCode" ) );
				}
			}

		}
		catch( SQLException ex )
		{
			logger.error( new StringBuffer().append( "SQLException caught in Futures MD: " ).append( ex.toString() ).toString() );
			throw ex;
		}
		catch( Exception ex )
		{
			logger.error( new StringBuffer().append( "Exception caught in Futures MD: " ).append( ex.toString() ).toString() );
			throw ex;
		}
		finally
		{
			try
			{
				if ( rs != null )
				{
					rs.close();
				}
			}
			catch ( SQLException ex )
			{
				logger.error( ex );
				throw ex;
			}
		}
		return transactionResult;
	}
	
	/**
	 * Overseas route. Its result handling matches the futures route; only the procedure and the
	 * log prefix differ.
	 */
	private static TransactionResult memoDebitOverseas( boolean forceDebitFlag, boolean checkOnlyFlag,
								Connection conn, TradingAccount account,
								String userID, Date valueDate, BigDecimal amount,
								String memoCode, String remark,
								String currency, String market )
								throws SQLException, Exception
	{
		TransactionResult transactionResult = new TransactionResult();
		RowSet rs = null;

		SimpleDateFormat formatter = new SimpleDateFormat( "yyyyMMdd" );
		String dateString = formatter.format( valueDate );
		java.util.Date dd = formatter.parse( dateString );
		java.sql.Timestamp sqlsimpleDate = new java.sql.Timestamp( dd.getTime() );

		String procMode = checkOnlyFlag ? "1" : "2";

		// Uses the same nine-argument layout as the futures call, but in the Belnenia database. The
		// type array must stay aligned with that order.
		String sql = "{call Belnenia..sp_TxAddFCcyDRMemoFM(?, ? , ?, ?, ?, ?, ?,?,?)}";
		Object[] sparams = { procMode,
							 userID,
							 account.getAccountID(),
							 currency,
							 sqlsimpleDate,
							 memoCode,
							 amount,
							 remark,
							 market };
		int[] stypes = { Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR,
						 Types.TIMESTAMP, Types.VARCHAR, Types.NUMERIC, Types.VARCHAR, Types.VARCHAR };
		try
		{
			rs = DBBroker.executeQuery( sql, sparams, stypes, conn );
			if ( rs.next() )
			{
				boolean isCompleted = ( rs.getString( "RetValue" ).equalsIgnoreCase( "0" ) ) ? true : false;
				transactionResult.setIsCompleted( isCompleted );
				TransactionMessage[] msg = {
					new TransactionMessage( rs.getString( "MsgCode1" ) ),
					new TransactionMessage( rs.getString( "MsgCode2" ) ),
					new TransactionMessage( rs.getString( "MsgCode3" ) ),
					new TransactionMessage( rs.getString( "MsgCode4" ) ),
					new TransactionMessage( rs.getString( "MsgCode5" ) ) };

				for ( int i = 0; i < msg.length; i++ )
				{
					msg[i] = TransactionMessageUtils.getTransactionMessage( conn, msg[i] );
				}
				transactionResult.setErrorMessage(msg);
				if ( !checkOnlyFlag && isCompleted )
				{
					transactionResult.setReference( rs.getString( "RefCode" ) );
				}
			}

		}
		catch( SQLException ex )
		{
			logger.error( new StringBuffer().append( "SQLException caught in Overseas MD: " ).append( ex.toString() ).toString() );
			throw ex;
		}
		catch( Exception ex )
		{
			logger.error( new StringBuffer().append( "Exception caught in Overseas MD: " ).append( ex.toString() ).toString() );
			throw ex;
		}
		finally
		{
			try
			{
				if ( rs != null )
				{
					rs.close();
				}
			}
			catch ( SQLException ex )
			{
				logger.error( ex );
				throw ex;
			}
		}
		return transactionResult;
	}
	

}
