/*
 * Reads an account's financial position or closing details from stored procedures.
 * getAccountProfolio picks the futures procedure for company code FOP and the securities procedure
 * otherwise, then copies the first result row column by column into a TradingAccountProfolio. The
 * static overload takes the connection and account as arguments. The instance overload uses those
 * given to the two-argument constructor and handles futures errors differently.
 * getAccountClosingInfo runs a closing procedure in check or real mode and returns its status and
 * resolved messages as a TransactionResult.
 */
package com.belnenia.misgateway;

import com.belnenia.framework.foundation.logging.Logger;
import com.belnenia.framework.foundation.logging.LoggerFactory;
import com.belnenia.framework.platform.persist.DBBroker;
import com.belnenia.framework.platform.persist.DBException;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;

import javax.sql.RowSet;

public class TradingAccountInfoUtils
{
	/**
	 * Used only by the instance getAccountProfolio. Left null by the no-argument constructor.
	 */
	private Connection conn;
	private TradingAccount account;
	private static Logger logger;
	static Class loggerClass;
	/**
	 * Caches the resolved class in loggerClass and builds the logger. A missing class becomes
	 * NoClassDefFoundError during class initialisation.
	 */
	static
	{
		LoggerFactory factory = LoggerFactory.instance();

		Class theClass = TradingAccountInfoUtils.loggerClass;
		if ( theClass == null )
		{
			try
			{
				theClass = Class.forName( "com.belnenia.misgateway.TradingAccountInfoUtils" );
			}
			catch ( ClassNotFoundException ex )
			{
				 throw new NoClassDefFoundError( ex.getMessage() );
			}
			TradingAccountInfoUtils.loggerClass = theClass;
		}

		logger = factory.getLogger( theClass );
	}
	public TradingAccountInfoUtils()
	{
	}
	public TradingAccountInfoUtils( Connection conn, TradingAccount account )
	{
		this.conn = conn;
		this.account = account;
	}
	/**
	 * Both branches log and rethrow, so callers see the exception the helper raised. The futures
	 * branch also logs the account at info level before the call.
	 */
	public static TradingAccountProfolio getAccountProfolio( Connection conn, TradingAccount account )
										throws SQLException, Exception
	{
		TradingAccountProfolio ap = new TradingAccountProfolio();

		// Compared ignoring case, so fop and Fop also take the futures route.
		if ( account.getCompCode().equalsIgnoreCase( "FOP" ) )
		{
			try
			{
				logger.info( account );
				ap = getFuturesTradingAccountProfolio( conn, account );
			}
			catch( SQLException ex )
			{
				logger.error( ex );
				throw ex;
			}
			catch( Exception ex )
			{
				logger.error( ex );
				throw ex;
			}
		}
		else
		{
			try
			{
				ap = getSecuritiesTradingAccountProfolio( conn, account );
			}
			catch( SQLException ex )
			{
				logger.error( ex );
				throw ex;
			}
			catch( Exception ex )
			{
				logger.error( ex );
				throw ex;
			}
		}
		return ap;
	}
	
	/**
	 * The mapping is by position, so the procedure's column order must stay fixed. Column 1 is a
	 * status read into returnValue, and columns 2 through 33 fill the securities and overseas
	 * fields. With no row, an empty profile without an account is returned.
	 */
	private static TradingAccountProfolio getSecuritiesTradingAccountProfolio( Connection conn, TradingAccount account )
										throws SQLException, Exception
	{
		TradingAccountProfolio ap = new TradingAccountProfolio();
		RowSet rs = null;

		String sql = "{call belnenia..sp_ACGetFinS1(?)}";
		Object[] sparams = { account.getAccountID() };

		int[] stypes = { Types.VARCHAR };

		int returnValue = 1;
		try
		{
			rs = DBBroker.executeQuery( sql, sparams, stypes, conn );
			if ( rs.next() )
			{
				ap.setAccount(account);
				returnValue = rs.getInt(1);
				ap.setLedgerBalance(rs.getBigDecimal(2));
				ap.setHoldBalance(rs.getBigDecimal(3));
				ap.setPendingSettleD1(rs.getBigDecimal(4));
				ap.setPendingSettleD2(rs.getBigDecimal(5));
				ap.setClearingChequeD1(rs.getBigDecimal(6));
				ap.setClearingChequeD2(rs.getBigDecimal(7));
				ap.setotherCurrency(rs.getBigDecimal(8));
				ap.setMarginRequirement(rs.getBigDecimal(9));
				ap.setCashBalance(rs.getBigDecimal(10));
				ap.setStockMarketValue(rs.getBigDecimal(11));
				ap.setStockDiscountValue(rs.getBigDecimal(12));
				ap.setBeginBalance(rs.getBigDecimal(13));
				ap.setbuyBackBalance(rs.getBigDecimal(14));
				ap.setAvaliableBalance(rs.getBigDecimal(15));
				ap.setOverseasLedgerBalance(rs.getBigDecimal(16));
				ap.setOverseasHoldBalance(rs.getBigDecimal(17));
				ap.setOverseasPendingSettleDN(rs.getBigDecimal(18));
				ap.setOverseasClearingChequeD1(rs.getBigDecimal(19));
				ap.setOverseasClearingChequeD2(rs.getBigDecimal(20));
				ap.setOverseasOtherCurrency(rs.getBigDecimal(21));
				ap.setOverseasMarginRequirement(rs.getBigDecimal(22));
				ap.setOverseasCashBalance(rs.getBigDecimal(23));
				ap.setOverseasStockMarketValue(rs.getBigDecimal(24));
				ap.setOverseasStockDiscountValue(rs.getBigDecimal(25));
				ap.setOverseasBeginBalance(rs.getBigDecimal(26));
				ap.setOverseasBuyBackBalance(rs.getBigDecimal(27));
				ap.setOverseasAvailableBalance(rs.getBigDecimal(28));
				ap.setMarginLimit(rs.getBigDecimal(29));
				ap.setOutstandingMarginLimit(rs.getBigDecimal(30));
				ap.setMarginUsage(rs.getBigDecimal(31));
				ap.setTotalAvailableBalance(rs.getBigDecimal(32));
				ap.setAccruedInterest(rs.getBigDecimal(33));

			}
		}
		catch( SQLException ex )
		{
			logger.error( new StringBuffer().append( "SQLException caught in getSecuritiesTradingAccountProfolio: " ).append( ex.toString() ).toString() );
			throw ex;
		}
		catch( Exception ex )
		{
			logger.error( new StringBuffer().append( "Exception caught in getSecuritiesTradingAccountProfolio: " ).append( ex.toString() ).toString() );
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
		return ap;
	}
	
	/**
	 * Same positional pattern over 24 columns, with fields such as UnrealizedPL, the USD balances
	 * and the swap balances. Only SQLException and DBException are logged here; any other
	 * exception passes through without a log entry.
	 */
	private static TradingAccountProfolio getFuturesTradingAccountProfolio( Connection conn, TradingAccount account )
										throws SQLException, Exception
	{
		TradingAccountProfolio ap = new TradingAccountProfolio();
		RowSet rs = null;

		String sql = "{call TFFOP..sp_ACGetFOPFinF(?)}";
		Object[] sparams = { account.getAccountID() };

		int[] stypes = { Types.VARCHAR };

		int returnValue = 1;
		try
		{
			rs = DBBroker.executeQuery( sql, sparams, stypes, conn );
			if ( rs.next() )
			{
				// The account is attached only when the procedure returns a row.
				ap.setAccount(account);
				returnValue = rs.getInt( 1 );
				ap.setLedgerBalance(rs.getBigDecimal(2));
				ap.setUnrealizedPL(rs.getBigDecimal(3));
				ap.setClearingChequeD1(rs.getBigDecimal(4));
				ap.setClearingChequeD2(rs.getBigDecimal(5));
				ap.setBalanceUSD(rs.getBigDecimal(6));
				ap.setBalanceEquivValueUSD(rs.getBigDecimal(7));
				ap.setOtherCurrency(rs.getBigDecimal(8));
				ap.setMarginRequirement(rs.getBigDecimal(9));
				ap.setAvaliableBalance(rs.getBigDecimal(10));
				ap.setBeginBalance(rs.getBigDecimal(11));
				ap.setOverseasLedgerBalance(rs.getBigDecimal(12));
				ap.setOverseasUnrealizedPL(rs.getBigDecimal(13));
				ap.setOverseasClearingChequeD1(rs.getBigDecimal(14));
				ap.setOverseasClearingChequeD2(rs.getBigDecimal(15));
				ap.setOverseasBalanceUSD(rs.getBigDecimal(16));
				ap.setOverseasBalanceEquivValue(rs.getBigDecimal(17));
				ap.setOverseasOtherCurrency(rs.getBigDecimal(18));
				ap.setOverseasMarginRequirement(rs.getBigDecimal(19));
				ap.setOverseasAvailableBalance(rs.getBigDecimal(20));
				ap.setOverseasBeginBalance(rs.getBigDecimal(21));
				ap.setSwapBalance(rs.getBigDecimal(22));
				ap.setswapContractBalance(rs.getBigDecimal(23));
				ap.setTotalAvailableBalance(rs.getBigDecimal(24));
			}
		}
		catch( SQLException ex )
		{
			logger.error( ex );
			throw ex;
		}
		catch( DBException ex )
		{
			logger.error( ex );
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
		return ap;
	}
	
	/**
	 * For FOP accounts, any exception is logged and not rethrown, so the caller receives the empty
	 * profile created here. The securities branch logs and rethrows. The result is logged at info
	 * level either way.
	 */
	public TradingAccountProfolio getAccountProfolio() throws SQLException, Exception
	{
		TradingAccountProfolio ap = new TradingAccountProfolio();
		// Same case-insensitive FOP test as the static overload.
		if ( this.account.getCompCode().equalsIgnoreCase( "FOP" ) )
		{
			try
			{
				ap = getFuturesTradingAccountProfolio( this.conn, this.account );
			}
			catch( Exception ex )
			{
				logger.error( ex );
			}
		}
		else
		{
			try
			{
				ap = getSecuritiesTradingAccountProfolio(this.conn, this.account);
			}
			catch ( SQLException ex )
			{
				logger.error(ex);
				throw ex;
			}
			catch ( Exception ex )
			{
				logger.error(ex);
				throw ex;
			}
		}
		logger.info(ap);
		return ap;
	}
	
	/**
	 * Mode "1" only checks and mode "2" performs the closing. A RetValue of "0", compared as text,
	 * sets completion, and MsgCode1 to MsgCode5 are resolved through TransactionMessageUtils. No
	 * reference is set in either mode. With no row, the result comes back as constructed.
	 */
	public static TransactionResult getAccountClosingInfo(Connection conn, boolean checkOnlyFlag , TradingAccount account, String userID)
									throws SQLException, Exception
	{
		TransactionResult transactionResult = new TransactionResult();
		RowSet rs = null;

		String procMode = checkOnlyFlag ? "1" : "2";

		// Three VARCHAR parameters, in the order mode, user, account.
		String sql = "{call Belnenia..sp_ACCloDtlA(?, ? , ?)}";
		Object[] sparams = { procMode, userID, account.getAccountID() };

		int[] stypes = { Types.VARCHAR, Types.VARCHAR, Types.VARCHAR };
		try
		{
			rs = DBBroker.executeQuery(sql, sparams, stypes, conn);
			if (rs.next())
			{
				boolean isCompleted = (rs.getString("RetValue").equalsIgnoreCase( "0" )) ? true : false;
				transactionResult.setIsCompleted(isCompleted);
				TransactionMessage[] msg = {
					new TransactionMessage(rs.getString("MsgCode1")),
					new TransactionMessage(rs.getString("MsgCode2")),
					new TransactionMessage(rs.getString("MsgCode3")),
					new TransactionMessage(rs.getString("MsgCode4")),
					new TransactionMessage(rs.getString("MsgCode5")) };

				for ( int i = 0; i < msg.length; i++ )
				{
					// Message lookups reuse the caller's connection while the row set is still
					// open.
					msg[i] = TransactionMessageUtils.getTransactionMessage(conn,
					msg[i]);
				}
				transactionResult.setErrorMessage(msg);
			}

		}
		catch ( SQLException ex )
		{
			logger.error( new StringBuffer().append( "SQLException caught in getAccountClosingInfo: " ).append( ex.toString() ).toString() );
			throw ex;
		}
		catch ( Exception ex )
		{
			logger.error( new StringBuffer().append( "Exception caught in getAccountClosingInfo: " ).append( ex.toString() ).toString() );
			throw ex;
		}
		finally
		{
			// The close runs on every path. Its own SQLException is logged and thrown, replacing
			// any exception already in flight.
			try
			{
				if ( rs != null )
				{
					rs.close();
				}
			}
			catch ( SQLException ex )
			{
				logger.error(ex);
				throw ex;
			}
		}

		return transactionResult;

	}


}
