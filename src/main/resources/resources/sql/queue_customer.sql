CREATE TABLE queue_customer (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	customer_id BIGINT,
	ref_id BIGINT,
	queue_type INT,
	op_state INT DEFAULT 0
) DEFAULT CHARSET=utf8mb4;
