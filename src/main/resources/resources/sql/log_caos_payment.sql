CREATE TABLE log_caos_payment (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	account_no VARCHAR(500),
	from_account VARCHAR(500),
	trande_no_no VARCHAR(500),
	amount DOUBLE,
	currency VARCHAR(500),
	trade_result VARCHAR(500),
	message TEXT,
	interface_name VARCHAR(500),
	busi_type VARCHAR(500),
	custom_no VARCHAR(500),
	shop_no VARCHAR(500),
	subject VARCHAR(500),
	body TEXT,
	bill_type VARCHAR(500),
	add_time DATETIME,
	update_time DATETIME
) DEFAULT CHARSET=utf8mb4;
