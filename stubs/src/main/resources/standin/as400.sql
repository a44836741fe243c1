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
-- Item master (logical file keyed by MMITNO): description, sales price (SRP), item class code
-- (ICC), model (user field 1)
CREATE TABLE MVXBINT.MITMASL01 (MMITNO CHAR(15) PRIMARY KEY, MMITDS CHAR(30) NOT NULL, MMSAPR DECIMAL(15,2) NOT NULL,
	MMITCL CHAR(5) NOT NULL, MMCFI1 CHAR(20) NOT NULL);
-- Item balance per warehouse: on hand, under receiving (received, not yet put away)
CREATE TABLE MVXBDTALIV.MITBAL (MBWHLO CHAR(3), MBITNO CHAR(15), MBSTQT DECIMAL(15,2) NOT NULL,
	MBQUQT DECIMAL(15,2) NOT NULL, PRIMARY KEY (MBWHLO, MBITNO));
-- Price lists: DNP = dealer net price
CREATE TABLE MVXBDTALIV.OPRBAS (ODPRRF CHAR(10), ODITNO CHAR(15), ODSAPR DECIMAL(15,2) NOT NULL, PRIMARY KEY (ODPRRF, ODITNO));
-- Alternates (logical file keyed by MAITNO): MAALIT supersedes MAITNO
CREATE TABLE MVXBDTALIV.MITALT69 (MAITNO CHAR(15), MAALIT CHAR(15), PRIMARY KEY (MAITNO, MAALIT));
-- Purchase-order lines: ordered, received, delivery date; status 85 = closed
CREATE TABLE MVXBDTALIV.MPLINE (IBPUNO CHAR(7), IBPNLI DECIMAL(3,0), IBITNO CHAR(15) NOT NULL, IBORQA DECIMAL(15,2) NOT NULL,
	IBRVQA DECIMAL(15,2) NOT NULL, IBDWDT DECIMAL(8,0) NOT NULL, IBPUST CHAR(2) NOT NULL, PRIMARY KEY (IBPUNO, IBPNLI));
-- Customer order lines: customer, customer's order #, entry date, remaining quantity; status 2x = unserved
CREATE TABLE MVXBDTALIV.OOLINE (OBORNO CHAR(10), OBPONR DECIMAL(5,0), OBITNO CHAR(15) NOT NULL, OBCUNO CHAR(10) NOT NULL,
	OBCUOR CHAR(20) NOT NULL, OBRGDT DECIMAL(8,0) NOT NULL, OBRNQT DECIMAL(15,2) NOT NULL, OBORST CHAR(2) NOT NULL,
	PRIMARY KEY (OBORNO, OBPONR));
-- FLT1001: in stock, under receiving, one open purchase line, photos in PARTS.PRTIMAGES
-- PAD2002: none on hand, back orders 4 (DLR002), 7 (DLR001), 6 (DLR002) against open purchase
--   lines of 10 (due 2025-01-15) and 8 - 3 received (due 2025-03-01)
-- WPR3003: superseded by WPR3013
INSERT INTO MVXBINT.MITMASL01 VALUES ('FLT1001', 'OIL FILTER', 450.00, 'A1', 'SEDAN 1.5'),
	('PAD2002', 'FRONT BRAKE PAD SET', 2850.00, 'B2', 'PICKUP 2.4'),
	('WPR3003', 'WIPER BLADE 20IN', 780.00, 'C1', 'SEDAN 1.5'),
	('WPR3013', 'WIPER BLADE 20IN AERO', 820.00, 'C1', 'SEDAN 1.5');
INSERT INTO MVXBDTALIV.MITBAL VALUES ('MNL', 'FLT1001', 20, 10), ('CEB', 'FLT1001', 5, 0), ('MNL', 'PAD2002', 0, 0),
	('MNL', 'WPR3003', 0, 0), ('MNL', 'WPR3013', 12, 0);
INSERT INTO MVXBDTALIV.OPRBAS VALUES ('DNP', 'FLT1001', 360.00), ('DNP', 'PAD2002', 2280.00), ('DNP', 'WPR3003', 624.00),
	('DNP', 'WPR3013', 656.00), ('SRP', 'FLT1001', 450.00);
INSERT INTO MVXBDTALIV.MITALT69 VALUES ('WPR3003', 'WPR3013');
INSERT INTO MVXBDTALIV.MPLINE VALUES ('P240310', 1, 'PAD2002', 8, 3, 20250301, '35'),
	('P240288', 1, 'PAD2002', 10, 0, 20250115, '20'), ('P240288', 2, 'FLT1001', 50, 0, 20250115, '20'),
	('P240105', 1, 'PAD2002', 20, 20, 20241020, '85'), ('P240105', 2, 'WPR3003', 30, 30, 20241020, '85');
INSERT INTO MVXBDTALIV.OOLINE VALUES ('1000451', 1, 'PAD2002', 'DLR002', 'DLR002-PO-0931', 20241101, 4, '22'),
	('1000477', 1, 'PAD2002', 'DLR001', 'DLR001-PO-1120', 20241105, 7, '22'),
	('1000477', 2, 'FLT1001', 'DLR001', 'DLR001-PO-1120', 20241105, 0, '77'),
	('1000502', 1, 'PAD2002', 'DLR002', 'DLR002-PO-0950', 20241110, 6, '24');
-- == end Parts ==

-- == Orders, back orders, credit lines ==
-- == end Orders, back orders, credit lines ==

-- == Shipping data ==
-- == end Shipping data ==
