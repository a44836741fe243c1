-- STAND-IN data of the AS/400 (IBM i): the libraries, tables and columns that the program's own
-- queries read, named as the host names them, with sample rows so that every job can be tried.
-- Loaded into an in-memory H2 database (MODE=DB2) at the first connection.

CREATE SCHEMA STANDIN;
CREATE SCHEMA MVXBWTY;
CREATE SCHEMA MVXBINT;
CREATE SCHEMA MVXBDTALIV;
CREATE SCHEMA PARTS;

-- == User profiles (sign-on) ==
CREATE TABLE STANDIN.USRPRF (USERID VARCHAR(10) PRIMARY KEY, PASSWORD VARCHAR(128) NOT NULL);
-- DLR001: dealer (customer and payer DLR001) with a healthy credit line
-- DLR002: dealer (customer and payer DLR002) with less than 10 % of its credit line left
-- ADMINUSR, SYSADMIN1, PODUSER1: admins (no credit line); CRSPINQ: CRS parts inquiry;
-- DEVUSER: internal parts inquiry; PRTIMGUSR: the part-image account of persistence.xml
INSERT INTO STANDIN.USRPRF VALUES ('DLR001', 'dlr001pw'), ('DLR002', 'dlr002pw'), ('ADMINUSR', 'admin01'),
	('SYSADMIN1', 'sysadm01'), ('PODUSER1', 'poduser1'), ('CRSPINQ', 'crspinq1'), ('DEVUSER', 'devuser1'),
	('PRTIMGUSR', 'prtimg01');
-- == end User profiles ==

-- == Part images (PARTS.PRTIMAGES) ==
-- == end Part images ==

-- == Parts (Parts Inquiry) ==
-- == end Parts ==

-- == Orders, back orders, credit lines ==
-- Customer master with its credit line (charge-to payer, terms, VAT, limit, outstanding invoices,
-- last invoice date); admins have no row.
CREATE TABLE MVXBDTALIV.OCUSMA (OKCUNO CHAR(10) NOT NULL PRIMARY KEY, OKCUNM CHAR(36) NOT NULL,
	OKCUA1 CHAR(36) NOT NULL, OKPYNO CHAR(10) NOT NULL, OKTEPY CHAR(3) NOT NULL, OKVTCD CHAR(2) NOT NULL,
	OKVRNO CHAR(16) NOT NULL, OKLIDT DECIMAL(8,0) NOT NULL, OKCRLM DECIMAL(15,2) NOT NULL,
	OKOUIV DECIMAL(15,2) NOT NULL, OKSTAT CHAR(10) NOT NULL);
-- Order head: customer, payer, customer PO #, order date
CREATE TABLE MVXBDTALIV.OOHEAD (OAORNO CHAR(10) NOT NULL PRIMARY KEY, OACUNO CHAR(10) NOT NULL,
	OAPYNO CHAR(10) NOT NULL, OACUOR CHAR(20) NOT NULL, OAORDT DECIMAL(8,0) NOT NULL);
-- Order lines: two-digit status (20 encoded .. 77 invoiced), back-order (remaining) quantity,
-- DNP unit price, allocation # and invoice # (invoice # + 4-digit allocation suffix), blank if none
CREATE TABLE MVXBDTALIV.OOLINE (OBORNO CHAR(10) NOT NULL, OBPONR DECIMAL(5,0) NOT NULL,
	OBCUNO CHAR(10) NOT NULL, OBCUOR CHAR(20) NOT NULL, OBITNO CHAR(15) NOT NULL, OBITDS CHAR(30) NOT NULL,
	OBORQT DECIMAL(9,2) NOT NULL, OBRNQT DECIMAL(9,2) NOT NULL, OBNEPR DECIMAL(13,2) NOT NULL,
	OBORST CHAR(2) NOT NULL, OBRGDT DECIMAL(8,0) NOT NULL, OBDLNO CHAR(14) NOT NULL, OBIVNO CHAR(14) NOT NULL,
	PRIMARY KEY (OBORNO, OBPONR));

INSERT INTO MVXBDTALIV.OCUSMA VALUES
	('DLR001', 'NORTH STAR MOTORS INC.', 'QUEZON CITY BRANCH', 'DLR001', '30D', '12', '001-234-567-000',
		20260302, 500000.00, 120500.50, 'ACTIVE'),
	('DLR002', 'SOUTHERN CROSS AUTO CORP.', 'CEBU BRANCH', 'DLR002', '15D', '12', '002-345-678-000',
		20260226, 100000.00, 60000.00, 'ACTIVE'),
	('DLR003', 'EASTWIND CARS INC.', 'DAVAO BRANCH', 'DLR003', '30D', '12', '003-456-789-000',
		20251120, 250000.00, 0.00, 'ON HOLD');
-- Dated in the current year so that the Order Status window's default year finds them
INSERT INTO MVXBDTALIV.OOHEAD VALUES
	('1000070101', 'DLR001', 'DLR001', 'PO12345', YEAR(CURRENT_DATE) * 10000 + 105),
	('1000070102', 'DLR001', 'DLR001', 'PO12346', YEAR(CURRENT_DATE) * 10000 + 107),
	('1000070095', 'DLR001', 'DLR001', 'PO12299', 20251118),
	('1000070110', 'DLR002', 'DLR002', 'PO55001', YEAR(CURRENT_DATE) * 10000 + 106);
INSERT INTO MVXBDTALIV.OOLINE VALUES
	('1000070101', 1, 'DLR001', 'PO12345', 'PN10001', 'OIL FILTER', 5, 5, 245.00, '20', YEAR(CURRENT_DATE) * 10000 + 105, '', ''),
	('1000070101', 2, 'DLR001', 'PO12345', 'PN10002', 'AIR CLEANER ELEMENT', 2, 0, 680.50, '33', YEAR(CURRENT_DATE) * 10000 + 105, '10000701010001', ''),
	('1000070101', 3, 'DLR001', 'PO12345', 'PN10003', 'BRAKE PAD SET, FR', 1, 0, 2150.00, '44', YEAR(CURRENT_DATE) * 10000 + 105, '10000701010002', ''),
	('1000070101', 4, 'DLR001', 'PO12345', 'PN10004', 'SPARK PLUG', 4, 0, 310.00, '77', YEAR(CURRENT_DATE) * 10000 + 105, '', '61234567890003'),
	('1000070102', 1, 'DLR001', 'PO12346', 'PN10005', 'WIPER BLADE, 24IN', 2, 0, 420.00, '44', YEAR(CURRENT_DATE) * 10000 + 107, '10000701020001', ''),
	('1000070102', 2, 'DLR001', 'PO12346', 'PN10006', 'FAN BELT', 3, 0, 515.00, '44', YEAR(CURRENT_DATE) * 10000 + 107, '10000701020001', ''),
	('1000070095', 1, 'DLR001', 'PO12299', 'PN10001', 'OIL FILTER', 10, 10, 245.00, '22', 20251118, '', ''),
	('1000070095', 2, 'DLR001', 'PO12299', 'PN10007', 'RADIATOR CAP', 3, 3, 390.25, '22', 20251118, '', ''),
	('1000070110', 1, 'DLR002', 'PO55001', 'PN10003', 'BRAKE PAD SET, FR', 10, 10, 2150.00, '20', YEAR(CURRENT_DATE) * 10000 + 106, '', ''),
	('1000070110', 2, 'DLR002', 'PO55001', 'PN10008', 'SHOCK ABSORBER, RR', 6, 0, 2250.00, '33', YEAR(CURRENT_DATE) * 10000 + 106, '10000701100001', '');
-- == end Orders, back orders, credit lines ==

-- == Shipping data ==
-- == end Shipping data ==
