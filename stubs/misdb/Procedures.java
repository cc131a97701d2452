/*
 * Stand-in for the MIS database's stored procedures (SQL Server, not available here): one public
 * static method a procedure, each bound by a CREATE ALIAS line in mis.sql. H2 also calls each
 * method while preparing the call, on a connection whose URL is jdbc:columnlist:connection; the
 * writing procedures then answer their columns only and change nothing.
 */
package misdb;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public class Procedures {

	private static final String SECURITIES_FIGURES = "LedgerBalance, HoldBalance, PendingSettleD1, "
		+ "PendingSettleD2, ClearingChequeD1, ClearingChequeD2, OtherCurrency, MarginRequirement, "
		+ "CashBalance, StockMarketValue, StockDiscountValue, BeginBalance, BuyBackBalance, "
		+ "AvailableBalance, OverseasLedgerBalance, OverseasHoldBalance, OverseasPendingSettleDN, "
		+ "OverseasClearingChequeD1, OverseasClearingChequeD2, OverseasOtherCurrency, "
		+ "OverseasMarginRequirement, OverseasCashBalance, OverseasStockMarketValue, "
		+ "OverseasStockDiscountValue, OverseasBeginBalance, OverseasBuyBackBalance, "
		+ "OverseasAvailableBalance, MarginLimit, OutstandingMarginLimit, MarginUsage, "
		+ "TotalAvailableBalance, AccruedInterest";

	private static final String FUTURES_FIGURES = "LedgerBalance, UnrealizedPL, ClearingChequeD1, "
		+ "ClearingChequeD2, BalanceUSD, BalanceEquivValueUSD, OtherCurrency, MarginRequirement, "
		+ "AvailableBalance, BeginBalance, OverseasLedgerBalance, OverseasUnrealizedPL, "
		+ "OverseasClearingChequeD1, OverseasClearingChequeD2, OverseasBalanceUSD, "
		+ "OverseasBalanceEquivValue, OverseasOtherCurrency, OverseasMarginRequirement, "
		+ "OverseasAvailableBalance, OverseasBeginBalance, SwapBalance, SwapContractBalance, "
		+ "TotalAvailableBalance";

	private static final String OUTCOME = "SELECT CAST(? AS INT) AS RetValue, CAST(? AS VARCHAR(10)) AS MsgCode1, "
		+ "CAST(NULL AS VARCHAR(10)) AS MsgCode2, CAST(NULL AS VARCHAR(10)) AS MsgCode3, "
		+ "CAST(NULL AS VARCHAR(10)) AS MsgCode4, CAST(NULL AS VARCHAR(10)) AS MsgCode5";

	public static ResultSet sp_MsgGetDtl(Connection conn, String msgCode) throws SQLException {
		return query(conn, "SELECT MsgText FROM Message WHERE MsgCode = ?", msgCode);
	}

	public static ResultSet sp_getACListByCustCode(Connection conn, String custCode) throws SQLException {
		return query(conn, "SELECT ACCode, ACStatus, CloseDate FROM Account WHERE CustCode = ? ORDER BY ACCode",
			custCode);
	}

	public static ResultSet sp_CustGetListbyBirthday(Connection conn, Integer month, Integer day)
	throws SQLException {
		return query(conn, "SELECT CustCode FROM Customer WHERE EXTRACT(MONTH FROM Birthday) = ? "
			+ "AND EXTRACT(DAY FROM Birthday) = ? ORDER BY CustCode", month, day);
	}

	/** No caller passes a birthday, so it filters nothing. */
	public static ResultSet sp_GetClientInfoFromEServices(Connection conn, String custCode, String acCode,
			String docType, String docID, Timestamp birthday) throws SQLException {
		StringBuilder sql = new StringBuilder("SELECT a.ACCode, a.ACStatus, c.CustCode, c.DocType, c.DocID, "
			+ "a.ACName, c.CustName, c.IndStaff, c.AddressLine1, c.AddressLine2, c.AddressLine3, c.District, "
			+ "c.CountryCode, c.PhoneNum1, c.PhoneNum2, c.Martial, c.Sex, c.TitleCode, c.TitleDescription, "
			+ "c.Occupation, c.EStatementFax, c.EStatementEmail, c.Birthday, c.Nationality "
			+ "FROM Account a JOIN Customer c ON a.CustCode = c.CustCode WHERE 1 = 1");
		List<Object> values = new ArrayList<>();
		filter(sql, values, " AND c.CustCode = ?", custCode);
		filter(sql, values, " AND a.ACCode LIKE ?", acCode == null || acCode.isEmpty() ? null : acCode + "%");
		filter(sql, values, " AND c.DocType = ?", docType);
		filter(sql, values, " AND c.DocID = ?", docID);
		return query(conn, sql.append(" ORDER BY a.ACCode").toString(), values.toArray());
	}

	public static ResultSet sp_ACGetFinS1(Connection conn, String acCode) throws SQLException {
		return query(conn, "SELECT 0 AS RetValue, " + SECURITIES_FIGURES + " FROM Balance WHERE ACCode = ?", acCode);
	}

	public static ResultSet sp_ACGetFOPFinF(Connection conn, String acCode) throws SQLException {
		return query(conn, "SELECT 0 AS RetValue, " + FUTURES_FIGURES + " FROM Balance WHERE ACCode = ?", acCode);
	}

	/** Mode "1" only checks; mode "2" also closes the account on the trade day. */
	public static ResultSet sp_ACCloDtlA(Connection conn, String mode, String userID, String acCode)
	throws SQLException {
		if (isColumnList(conn)) {
			return outcome(conn, null);
		}
		String refusal = accountRefusal(conn, acCode);
		if (refusal == null && exists(conn, "SELECT 1 FROM Balance WHERE ACCode = ? "
				+ "AND (LedgerBalance <> 0 OR OverseasLedgerBalance <> 0)", acCode)) {
			refusal = "AC003";
		}
		if (refusal == null && "2".equals(mode)) {
			update(conn, "UPDATE Account SET ACStatus = 'C', CloseDate = (SELECT TWD FROM SystemControl) "
				+ "WHERE ACCode = ?", acCode);
		}
		return outcome(conn, refusal);
	}

	public static ResultSet sp_TxAddDRMemo(Connection conn, String mode, String userID, String acCode,
			Timestamp valueDate, BigDecimal amount, String remark, String memoCode) throws SQLException {
		return debit(conn, mode, userID, acCode, null, valueDate, memoCode, amount, remark, null,
			"AvailableBalance", "LedgerBalance");
	}

	public static ResultSet sp_TxAddFCcyDRMemoF(Connection conn, String mode, String userID, String acCode,
			String currency, Timestamp valueDate, String memoCode, BigDecimal amount, String remark,
			String market) throws SQLException {
		return debit(conn, mode, userID, acCode, currency, valueDate, memoCode, amount, remark, market,
			"AvailableBalance", "LedgerBalance");
	}

	public static ResultSet sp_TxAddFCcyDRMemoFM(Connection conn, String mode, String userID, String acCode,
			String currency, Timestamp valueDate, String memoCode, BigDecimal amount, String remark,
			String market) throws SQLException {
		return debit(conn, mode, userID, acCode, currency, valueDate, memoCode, amount, remark, market,
			"OverseasAvailableBalance", "OverseasLedgerBalance");
	}

	/**
	 * Refused when the account is unknown, closed, or its available balance is below the amount;
	 * in mode "2" otherwise, posts a memo and lowers the given available and ledger balances.
	 */
	private static ResultSet debit(Connection conn, String mode, String userID, String acCode,
			String currency, Timestamp valueDate, String memoCode, BigDecimal amount, String remark,
			String market, String available, String ledger) throws SQLException {
		if (isColumnList(conn)) {
			return outcome(conn, null, null);
		}
		String refusal = accountRefusal(conn, acCode);
		if (refusal == null && !exists(conn, "SELECT 1 FROM Balance WHERE ACCode = ? AND " + available + " >= ?",
				acCode, amount)) {
			refusal = "CA001";
		}
		String refCode = null;
		if (refusal == null && "2".equals(mode)) {
			try (PreparedStatement insert = conn.prepareStatement("INSERT INTO Memo (ACCode, UserID, ValueDate, "
					+ "Amount, Currency, Market, MemoCode, Remark) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
					Statement.RETURN_GENERATED_KEYS)) {
				bind(insert, acCode, userID, valueDate, amount, currency, market, memoCode, remark);
				insert.executeUpdate();
				ResultSet keys = insert.getGeneratedKeys();
				keys.next();
				refCode = keys.getString(1);
			}
			update(conn, "UPDATE Balance SET " + available + " = " + available + " - ?, " + ledger + " = "
				+ ledger + " - ? WHERE ACCode = ?", amount, amount, acCode);
		}
		return outcome(conn, refusal, refCode);
	}

	private static String accountRefusal(Connection conn, String acCode) throws SQLException {
		if (!exists(conn, "SELECT 1 FROM Account WHERE ACCode = ?", acCode)) {
			return "AC001";
		}
		return exists(conn, "SELECT 1 FROM Account WHERE ACCode = ? AND ACStatus = 'C'", acCode) ? "AC002" : null;
	}

	/** RetValue 0 done or 1 refused, with the refusal's code in MsgCode1. */
	private static ResultSet outcome(Connection conn, String refusal) throws SQLException {
		return query(conn, OUTCOME, refusal == null ? 0 : 1, refusal);
	}

	private static ResultSet outcome(Connection conn, String refusal, String refCode) throws SQLException {
		return query(conn, OUTCOME + ", CAST(? AS VARCHAR(20)) AS RefCode", refusal == null ? 0 : 1, refusal, refCode);
	}

	private static boolean isColumnList(Connection conn) throws SQLException {
		return "jdbc:columnlist:connection".equals(conn.getMetaData().getURL());
	}

	private static void filter(StringBuilder sql, List<Object> values, String condition, String value) {
		if (value != null && !value.isEmpty()) {
			sql.append(condition);
			values.add(value);
		}
	}

	private static ResultSet query(Connection conn, String sql, Object... values) throws SQLException {
		PreparedStatement stmt = conn.prepareStatement(sql);
		bind(stmt, values);
		return stmt.executeQuery();
	}

	private static boolean exists(Connection conn, String sql, Object... values) throws SQLException {
		try (PreparedStatement stmt = conn.prepareStatement(sql)) {
			bind(stmt, values);
			return stmt.executeQuery().next();
		}
	}

	private static void update(Connection conn, String sql, Object... values) throws SQLException {
		try (PreparedStatement stmt = conn.prepareStatement(sql)) {
			bind(stmt, values);
			stmt.executeUpdate();
		}
	}

	private static void bind(PreparedStatement stmt, Object... values) throws SQLException {
		for (int i = 0; i < values.length; i++) {
			stmt.setObject(i + 1, values[i]);
		}
	}
}
