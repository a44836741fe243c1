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
-- == end Orders, back orders, credit lines ==

-- == Shipping data ==
-- Invoice headers (one row per invoice: payer, customer, invoice date, allocation #, customer PO)
-- and invoice lines (release date 0 = not yet released), read by MShippingData.
CREATE TABLE MVXBDTALIV.OINVOH (UHIVNO CHAR(10) PRIMARY KEY, UHPYNO CHAR(10) NOT NULL, UHCUNO CHAR(10) NOT NULL,
	UHIVDT DECIMAL(8,0) NOT NULL, UHDLIX CHAR(10) NOT NULL, UHCUOR CHAR(20) NOT NULL);
CREATE TABLE MVXBDTALIV.OINVOL (ULIVNO CHAR(10) NOT NULL, ULPONR DECIMAL(5,0) NOT NULL, ULITNO CHAR(15) NOT NULL,
	ULITDS CHAR(30) NOT NULL, ULIVQT DECIMAL(9,0) NOT NULL, ULSAPR DECIMAL(15,2) NOT NULL, ULDIAM DECIMAL(15,2) NOT NULL,
	ULLNAM DECIMAL(15,2) NOT NULL, ULVTAM DECIMAL(15,2) NOT NULL, ULRLDT DECIMAL(8,0) NOT NULL, PRIMARY KEY (ULIVNO, ULPONR));
-- DLR001: 1000001 (4 Mar), 1000002 (5 Mar), 1000004 and 1000006 (6 Mar; 1000004 not yet released);
-- DLR002: 1000003 (5 Mar), 1000005 (6 Mar)
INSERT INTO MVXBDTALIV.OINVOH VALUES
	('1000001', 'DLR001', 'DLR001', 20240304, 'AL50011', 'PO-24-0101'),
	('1000002', 'DLR001', 'DLR001', 20240305, 'AL50012', 'PO-24-0102'),
	('1000003', 'DLR002', 'DLR002', 20240305, 'AL50013', 'D2-0311'),
	('1000004', 'DLR001', 'DLR001', 20240306, 'AL50014', 'PO-24-0103'),
	('1000005', 'DLR002', 'DLR002', 20240306, 'AL50015', 'D2-0312'),
	('1000006', 'DLR001', 'DLR001', 20240306, 'AL50016', 'PO-24-0104');
-- line amount = quantity x sales price - discount; VAT = 12 % of the line amount
INSERT INTO MVXBDTALIV.OINVOL VALUES
	('1000001', 1, 'A1100-00101', 'OIL FILTER', 10, 350.00, 175.00, 3325.00, 399.00, 20240305),
	('1000001', 2, 'A1200-00205', 'AIR FILTER ELEMENT', 4, 980.00, 0.00, 3920.00, 470.40, 20240305),
	('1000001', 3, 'B4500-01120', 'BRAKE PAD SET FRONT', 2, 2450.00, 245.00, 4655.00, 558.60, 20240305),
	('1000002', 1, 'C2200-00318', 'SPARK PLUG', 16, 285.00, 0.00, 4560.00, 547.20, 20240306),
	('1000002', 2, 'D7600-00024', 'WIPER BLADE 24IN', 2, 640.00, 32.00, 1248.00, 149.76, 20240306),
	('1000003', 1, 'A1100-00101', 'OIL FILTER', 6, 350.00, 0.00, 2100.00, 252.00, 20240306),
	('1000003', 2, 'E0800-00400', 'ENGINE OIL 4L', 6, 1450.00, 435.00, 8265.00, 991.80, 20240306),
	('1000004', 1, 'F1300-00510', 'V-BELT', 3, 760.00, 0.00, 2280.00, 273.60, 0),
	('1000004', 2, 'A1300-00722', 'CABIN FILTER', 5, 820.00, 41.00, 4059.00, 487.08, 0),
	('1000004', 3, 'G2100-00019', 'RADIATOR CAP', 2, 390.00, 0.00, 780.00, 93.60, 0),
	('1000005', 1, 'H3300-00612', 'HEADLAMP BULB H4', 4, 560.00, 0.00, 2240.00, 268.80, 20240307),
	('1000005', 2, 'C2200-00318', 'SPARK PLUG', 8, 285.00, 114.00, 2166.00, 259.92, 20240307),
	('1000006', 1, 'E0800-00400', 'ENGINE OIL 4L', 12, 1450.00, 870.00, 16530.00, 1983.60, 20240306),
	('1000006', 2, 'A1100-00101', 'OIL FILTER', 12, 350.00, 0.00, 4200.00, 504.00, 20240306);
-- == end Shipping data ==
