CREATE TABLE orderform_payment (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	order_id BIGINT,
	payment_mode INT,
	payment_detail VARCHAR(500),
	payment_money DECIMAL(12,2),
	paid_money DECIMAL(12,2),
	state INT DEFAULT 0,
	remark VARCHAR(500),
	pay_time DATETIME,
	is_valid INT DEFAULT 1
) DEFAULT CHARSET=utf8mb4;
