/*
 * Checks the client and account lookups of ClientBasicInfoUtils against seeded customers. Each
 * lookup returns a raw List whose elements are cast to TradingAccount or ClientBasicInfo. Lookups
 * go by customer code, by the leading part of an account code, by document type and number, or by
 * birthday. An unknown key in any form gives an empty list rather than null.
 */
package com.belnenia.misgateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.Timestamp;
import java.util.List;

import org.junit.Test;

public class ClientBasicInfoUtilsTest extends MisDatabaseCase
{
    @Test
    public void accountsOfACustomerCarryStatusAndCloseDate() throws Exception
    {
        // Accounts come in account-code order, so index 0 is the open account and index 1 the
        // closed one.
        List accounts = ClientBasicInfoUtils.getAccList(conn, "C001");
        assertEquals(2, accounts.size());
        TradingAccount open = (TradingAccount) accounts.get(0);
        TradingAccount closed = (TradingAccount) accounts.get(1);
        assertEquals("0200001", open.getAccountID());
        assertEquals("A", open.getStatus());
        // An open account's close date comes back as a fixed early timestamp, not null.
        assertEquals(Timestamp.valueOf("1900-01-01 00:00:00"), open.getCloseDate());
        assertEquals("0200003", closed.getAccountID());
        assertEquals("C", closed.getStatus());
        assertEquals(Timestamp.valueOf("2025-06-30 00:00:00"), closed.getCloseDate());
    }

    @Test
    public void clientDetailsComeOneRowPerAccount() throws Exception
    {
        // There is one ClientBasicInfo per account, each repeating the customer's details, so a
        // customer with two accounts gives two rows.
        List rows = ClientBasicInfoUtils.getCustBasicInfo(conn, "C001");
        assertEquals(2, rows.size());
        ClientBasicInfo first = (ClientBasicInfo) rows.get(0);
        assertEquals("0200001", first.getACCode());
        assertEquals("Chan Tai Man", first.getCustName());
        assertEquals("chan@example.com", first.getEStatementEmail());
        assertEquals(Timestamp.valueOf("1970-01-15 00:00:00"), first.getBirthday());
        assertEquals("Chinese", first.getNationality());
        assertEquals("0200003", ((ClientBasicInfo) rows.get(1)).getACCode());
    }

    @Test
    public void clientsAreFoundByPartialAccountCode() throws Exception
    {
        // The code is matched as a prefix: 010 finds only the account that starts with it, while
        // 09 further down finds none.
        List rows = ClientBasicInfoUtils.getCustList(conn, "010");
        assertEquals(1, rows.size());
        ClientBasicInfo client = (ClientBasicInfo) rows.get(0);
        assertEquals("0100001", client.getACCode());
        assertEquals("C003", client.getCustCode());
    }

    @Test
    public void clientsAreFoundByDocument() throws Exception
    {
        List rows = ClientBasicInfoUtils.getCustList(conn, "PASS", "P7654321");
        assertEquals(1, rows.size());
        ClientBasicInfo client = (ClientBasicInfo) rows.get(0);
        assertEquals("C002", client.getCustCode());
        assertEquals("0200002", client.getACCode());
        assertEquals("Lee Siu Ming", client.getCustName());
    }

    @Test
    public void customersAreFoundByMonthAndDayOfBirth() throws Exception
    {
        // Only month and day are compared, so a different year and a time of day still match the
        // customer's birthday.
        List rows = ClientBasicInfoUtils.getCustList(conn, Timestamp.valueOf("2001-01-15 09:30:00"));
        assertEquals(1, rows.size());
        ClientBasicInfo client = (ClientBasicInfo) rows.get(0);
        assertEquals("C001", client.getCustCode());
        // The birthday search returns customer codes only, so the other fields stay null.
        assertNull(client.getCustName());
    }

    @Test
    public void unknownKeysGiveEmptyLists() throws Exception
    {
        assertTrue(ClientBasicInfoUtils.getAccList(conn, "C999").isEmpty());
        assertTrue(ClientBasicInfoUtils.getCustBasicInfo(conn, "C999").isEmpty());
        assertTrue(ClientBasicInfoUtils.getCustList(conn, "09").isEmpty());
        assertTrue(ClientBasicInfoUtils.getCustList(conn, "PASS", "A1234567").isEmpty());
        // The same day in a different month finds nothing, which shows the month is compared as
        // well.
        assertTrue(ClientBasicInfoUtils.getCustList(conn, Timestamp.valueOf("2001-02-15 00:00:00")).isEmpty());
    }
}
