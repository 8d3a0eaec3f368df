/*
 * Combines nine service interfaces into one type, so a single object such as DaldenorClient can
 * answer payment, upload, register, report, status, session, sums, connection and touch calls.
 */
package app.daldenor;

import app.daldenor.service.CashRegisterService;

import app.payment.PaymentService;

import cash.transfer.UploadService;

import daldenor.report.ReportSource;

import daldenor.report.SumsSource;

import payment.status.TransactionStateSource;

import pos.session.SessionSubmitter;

import services.TouchOperation;

import monitor.ConnectionMonitor;

public interface DaldenorApi
        extends PaymentService, UploadService, CashRegisterService, ReportSource, TransactionStateSource,
                SessionSubmitter, SumsSource, ConnectionMonitor, TouchOperation {
}
