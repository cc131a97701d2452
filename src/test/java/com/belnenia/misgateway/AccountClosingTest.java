/*
 * Exercises account closing and the message lookup it relies on, using the connection that
 * MisDatabaseCase opens for each test. Closing goes through TradingAccountInfoUtils in check-only
 * or full mode. A refusal's code is turned into text from the message table. The command-line
 * entry point is judged by the text it prints. assertRefused is shared with the cash tests and
 * checks any refused TransactionResult.
 */
package com.belnenia.misgateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Timestamp;

import org.junit.Test;

public class AccountClosingTest extends MisDatabaseCase
{
    @Test
    public void commandClosesAZeroBalanceAccount() throws Exception
    {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Output is captured with autoflush, so everything main prints is in the buffer before it
        // is read below.
        System.setOut(new PrintStream(printed, true));
        try
        {
            TestMISGateway.main(new String[] {"0200001", "U01"});
        }
        finally
        {
            // Restored in finally, so a failing main does not leave later tests writing into the
            // buffer.
            System.setOut(out);
        }
        assertTrue(printed.toString(), printed.toString().contains("isCompleted: <true>"));
    }

    @Test
    public void tradeDayIsRead()
    {
        // This is the same timestamp that a full close writes as the close date, which the closing
        // test below checks again.
        assertEquals(Timestamp.valueOf("2026-12-11 00:00:00"), new SystemControl(conn).getTradeDay());
    }

    @Test
    public void messageTextIsFoundThroughBothForms() throws Exception
    {
        assertEquals("Account is closed",
            TransactionMessageUtils.getTransactionMessage(conn, new TransactionMessage("AC002")).getMsgContent());
        assertEquals("Insufficient available balance",
            new TransactionMessageUtils(conn, new TransactionMessage("CA001")).getTransactionMessage().getMsgContent());
        // An unknown code gives a message with null content, not an exception.
        assertNull(TransactionMessageUtils.getTransactionMessage(conn, new TransactionMessage("XX999")).getMsgContent());
    }

    @Test
    public void checkOnlyLeavesTheAccountOpenAndFullModeClosesItOnce() throws Exception
    {
        TradingAccount account = new TradingAccount("0200001");
        // Check-only mode (true) completes without closing the account, which is why the full-mode
        // call next can still succeed.
        assertTrue(TradingAccountInfoUtils.getAccountClosingInfo(conn, true, account, "U01").getIsCompleted());
        assertTrue(TradingAccountInfoUtils.getAccountClosingInfo(conn, false, account, "U01").getIsCompleted());

        TradingAccount closed = (TradingAccount) ClientBasicInfoUtils.getAccList(conn, "C001").get(0);
        assertEquals("C", closed.getStatus());
        assertEquals(Timestamp.valueOf("2026-12-11 00:00:00"), closed.getCloseDate());
        // A second full close of the same account is refused as already closed, so an account is
        // closed only once.
        assertRefused("AC002", "Account is closed",
            TradingAccountInfoUtils.getAccountClosingInfo(conn, false, account, "U01"));
    }

    @Test
    public void closingIsRefusedForABalanceOrAnUnknownAccount() throws Exception
    {
        // This account's ledger balance is not zero, so it fails the zero-balance rule. The
        // unknown account below is refused even in check-only mode.
        assertRefused("AC003", "Account balance is not zero",
            TradingAccountInfoUtils.getAccountClosingInfo(conn, false, new TradingAccount("0200002"), "U01"));
        assertRefused("AC001", "Account not found",
            TradingAccountInfoUtils.getAccountClosingInfo(conn, true, new TradingAccount("0299999"), "U01"));
    }

    /**
     * Checks a refused result: it is not completed, its first message carries the given code and
     * its looked-up text, and it has no reference.
     */
    static void assertRefused(String code, String text, TransactionResult result)
    {
        assertFalse(result.getIsCompleted());
        assertEquals(code, result.getTransactionMessage()[0].getMsgCode());
        assertEquals(text, result.getTransactionMessage()[0].getMsgContent());
        assertNull(result.getReference());
    }
}
