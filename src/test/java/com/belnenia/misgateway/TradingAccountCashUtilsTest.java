/*
 * Checks memo debits through TradingAccountCashUtils, in both its static and instance forms, by
 * reading the balances back with TradingAccountInfoUtils.getAccountProfolio. The market argument
 * and the kind of account decide which balances a debit lowers. Market 01 lowers the local
 * balances and 02 the overseas ones. A futures account has its local balances lowered whatever the
 * market. Each expectation starts from the account's seeded figures; for the securities account
 * these are 1014.00 available, 1001.00 ledger, 1027.00 overseas available and 1015.00 overseas
 * ledger.
 */
package com.belnenia.misgateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.Date;

import org.junit.Test;

public class TradingAccountCashUtilsTest extends MisDatabaseCase
{
    /**
     * Every debit below uses this amount, so each expected balance is a seeded figure less 100.00.
     */
    private static final BigDecimal HUNDRED = new BigDecimal("100.00");

    @Test
    public void postedSecuritiesMemoLowersLocalBalances() throws Exception
    {
        TradingAccount account = new TradingAccount("0200002");
        // With the check-only flag false, the memo is posted and a reference is returned.
        TransactionResult result = TradingAccountCashUtils.memoDebit(false, false, conn, account, "U01",
            new Date(), HUNDRED, "MD01", "fee", "HKD", "01");
        assertTrue(result.getIsCompleted());
        assertNotNull(result.getReference());
        TradingAccountProfolio profile = TradingAccountInfoUtils.getAccountProfolio(conn, account);
        // Available 1014.00 less 100.00 gives 914.00, and ledger 1001.00 less 100.00 gives 901.00,
        // while the overseas available balance keeps 1027.00.
        assertEquals(new BigDecimal("914.00"), profile.getAvailableBalance());
        assertEquals(new BigDecimal("901.00"), profile.getLedgerBalance());
        assertEquals(new BigDecimal("1027.00"), profile.getOverseasAvailableBalance());
    }

    @Test
    public void checkOnlyMemoCompletesWithoutPosting() throws Exception
    {
        TradingAccount account = new TradingAccount("0200002");
        // A check-only run completes but returns no reference and leaves 1014.00 available.
        TransactionResult result = TradingAccountCashUtils.memoDebit(false, true, conn, account, "U01",
            new Date(), HUNDRED, "MD01", "fee", null, null);
        assertTrue(result.getIsCompleted());
        assertNull(result.getReference());
        assertEquals(new BigDecimal("1014.00"), TradingAccountInfoUtils.getAccountProfolio(conn, account).getAvailableBalance());
    }

    @Test
    public void otherMarketTakesTheOverseasRoute() throws Exception
    {
        TradingAccount account = new TradingAccount("0200002");
        TransactionResult result = new TradingAccountCashUtils(conn, account).memoDebit(false, false, "U01",
            new Date(), HUNDRED, "MD01", "fee", "USD", "02");
        assertTrue(result.getIsCompleted());
        assertNotNull(result.getReference());
        TradingAccountProfolio profile = TradingAccountInfoUtils.getAccountProfolio(conn, account);
        // The overseas figures drop by 100.00, from 1027.00 to 927.00 and from 1015.00 to 915.00,
        // while the local available balance keeps 1014.00.
        assertEquals(new BigDecimal("927.00"), profile.getOverseasAvailableBalance());
        assertEquals(new BigDecimal("915.00"), profile.getOverseasLedgerBalance());
        assertEquals(new BigDecimal("1014.00"), profile.getAvailableBalance());
    }

    @Test
    public void futuresAccountTakesTheFuturesRouteWhateverItsMarket() throws Exception
    {
        TradingAccount account = new TradingAccount("0100001");
        TransactionResult result = new TradingAccountCashUtils(conn, account).memoDebit(false, false, "U01",
            new Date(), HUNDRED, "MD01", "fee", "USD", "02");
        assertTrue(result.getIsCompleted());
        TradingAccountProfolio profile = TradingAccountInfoUtils.getAccountProfolio(conn, account);
        // Although the market is 02, this futures account's local ledger of 2001.00 and available
        // balance of 2014.00 each fall by 100.00, and its overseas figures stay as seeded.
        assertEquals(new BigDecimal("1901.00"), profile.getLedgerBalance());
        assertEquals(new BigDecimal("1914.00"), profile.getAvailableBalance());
        assertEquals(new BigDecimal("2015.00"), profile.getOverseasLedgerBalance());
        assertEquals(new BigDecimal("2027.00"), profile.getOverseasAvailableBalance());
    }

    @Test
    public void amountAboveTheAvailableBalanceIsRefused() throws Exception
    {
        TradingAccount account = new TradingAccount("0200002");
        // 5000.00 exceeds the 1014.00 available, so the debit is refused with CA001 and the
        // balance is left unchanged.
        AccountClosingTest.assertRefused("CA001", "Insufficient available balance",
            TradingAccountCashUtils.memoDebit(false, false, conn, account, "U01",
                new Date(), new BigDecimal("5000.00"), "MD01", "fee", null, "01"));
        assertEquals(new BigDecimal("1014.00"), TradingAccountInfoUtils.getAccountProfolio(conn, account).getAvailableBalance());
    }
}
