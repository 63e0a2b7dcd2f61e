CREATE TABLE tb_comm_customer (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	customer_id BIGINT,
	email VARCHAR(255),
	customer_password VARCHAR(255),
	birth_year VARCHAR(255),
	birth_month VARCHAR(255),
	birth_date VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;
